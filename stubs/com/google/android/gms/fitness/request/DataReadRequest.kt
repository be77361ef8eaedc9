// Stand-in for com.google.android.gms:play-services-fitness (not served): DataReadRequest, the
// data types and time range of a history read.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    val dataTypes: List<DataType>,
    private val startTimeMillis: Long,
    private val endTimeMillis: Long,
    val serverQueriesEnabled: Boolean,
) {
    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(timeUnit: TimeUnit): Long = timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS)

    override fun toString(): String = "DataReadRequest{$dataTypes $startTimeMillis-$endTimeMillis}"

    /**
     * Only detailed reads are offered here; the library's Builder also has aggregate and bucketBy
     * calls, which this stub lacks.
     */
    class Builder {
        private val dataTypes = mutableListOf<DataType>()
        private var startTimeMillis = 0L
        private var endTimeMillis = 0L
        private var serverQueries = false

        fun read(dataType: DataType): Builder = apply {
            if (dataType !in dataTypes) dataTypes += dataType
        }

        fun setTimeRange(start: Long, end: Long, timeUnit: TimeUnit): Builder = apply {
            startTimeMillis = timeUnit.toMillis(start)
            endTimeMillis = timeUnit.toMillis(end)
        }

        fun enableServerQueries(): Builder = apply { serverQueries = true }

        fun build(): DataReadRequest {
            check(dataTypes.isNotEmpty()) { "Must add at least one data source (aggregated or detailed)" }
            check(startTimeMillis > 0) { "Invalid start time: $startTimeMillis" }
            check(endTimeMillis > 0 && endTimeMillis > startTimeMillis) { "Invalid end time: $endTimeMillis" }
            return DataReadRequest(dataTypes.toList(), startTimeMillis, endTimeMillis, serverQueries)
        }
    }
}
