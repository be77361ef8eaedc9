// Stand-in for com.google.android.gms:play-services-fitness (not served): DataPoint, the values of
// one data type over a time interval.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataPoint(val dataSource: DataSource, private val startTimeNanos: Long, private val endTimeNanos: Long) {
    private val values = dataSource.dataType.fields.map { Value(it.format) }

    val dataType: DataType get() = dataSource.dataType

    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startTimeNanos, TimeUnit.NANOSECONDS)

    fun getEndTime(timeUnit: TimeUnit): Long = timeUnit.convert(endTimeNanos, TimeUnit.NANOSECONDS)

    fun getValue(field: Field): Value = values[dataType.indexOf(field)]
}
