/*
 * Totals and dateTime label for one aggregation period.
 */
package tech.torravel.fitapps_data_manager.domain.model

import kotlin.math.roundToInt

data class AggregatedActivityPeriodSplit(
    val distance: Double,
    val time: Long,
    val calories: Double,
    val steps: Double,
    val dateTime: String
) {
    /**
     * roundToInt rounds ties upward (2.5 gives 3) and throws on NaN.
     */
    val stepsRounded by lazy {
        steps.roundToInt()
    }
}
