/*
 * Serializable request body that groups typed intraday values by id and source.
 */
package tech.torravel.walkfit.data.history.daily_goals.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendHistoryDailyGoalIntradaysRequest(
    val data: List<IntradaySourceRecords>
) {
    @Serializable
    data class IntradaySourceRecords(
        val id: String,
        val source: String,
        val records: List<IntradayRecord>
    ) {
        /**
         * The type field is written as record_type in JSON; start may be null, but end is
         * required.
         */
        @Serializable
        data class IntradayRecord(
            @SerialName("record_type") val type: String,
            val value: Double,
            val start: Long?,
            val end: Long
        )
    }
}
