// Stand-in for com.google.android.gms:play-services-fitness (not served): DataSet, the data points
// read from one data source.
package com.google.android.gms.fitness.data

class DataSet(val dataSource: DataSource, val dataPoints: List<DataPoint>) {
    val dataType: DataType get() = dataSource.dataType

    val isEmpty: Boolean get() = dataPoints.isEmpty()
}
