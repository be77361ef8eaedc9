/*
 * Models the JSON for history insights as kotlinx.serialization classes, comparing today's figures
 * with average figures hour by hour.
 */
package tech.torravel.walkfit.data.history.activities.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryInsightsResponse(
    @SerialName("hourly_comparison")
    val hourlyComparison: HourlyComparison
) {
    /**
     * Today's and average entries share one type, so both lists decode from the same per-hour JSON
     * shape.
     */
    @Serializable
    data class HourlyComparison(
        val today: List<HourSplitApiModel>,
        val average: List<HourSplitApiModel>
    ) {
        /**
         * Every field is a required Int with no default, so decoding fails if any of them is
         * missing.
         */
        @Serializable
        data class HourSplitApiModel(
            val hour: Int,
            val steps: Int,
            val distance: Int,
            val calories: Int,
            val time: Int
        )
    }
}
