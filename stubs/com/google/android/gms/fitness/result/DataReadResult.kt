// Stand-in for com.google.android.gms:play-services-fitness (not served): DataReadResult, the data
// sets a history read gave and its status.
package com.google.android.gms.fitness.result

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType

class DataReadResult(val dataSets: List<DataSet>, private val status: Status) : Result {
    override fun getStatus(): Status = status

    fun getDataSet(dataType: DataType): DataSet? = dataSets.firstOrNull { it.dataType == dataType }
}
