// Stand-in for com.google.android.gms:play-services-fitness (not served): DataReadResponse, what a
// HistoryClient read answers, wrapping a DataReadResult.
package com.google.android.gms.fitness.result

import com.google.android.gms.common.api.Response
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType

class DataReadResponse(result: DataReadResult) : Response<DataReadResult>(result) {
    val dataSets: List<DataSet> get() = result.dataSets

    val status: Status get() = result.getStatus()

    fun getDataSet(dataType: DataType): DataSet? = result.getDataSet(dataType)
}
