/*
 * Totals of distance, time, calories and whole steps for one distance split.
 */
package tech.torravel.fitapps_data_manager.domain.model

data class AggregatedActivityDistanceSplit(
    val distance: Double,
    val time: Long,
    val calories: Double,
    val steps: Int,
)
