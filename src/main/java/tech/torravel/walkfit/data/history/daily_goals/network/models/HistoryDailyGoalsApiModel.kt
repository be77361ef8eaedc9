/*
 * Serializable record of one day's step, calorie, distance and time totals, dated by a string.
 */
package tech.torravel.walkfit.data.history.daily_goals.network.models

import kotlinx.serialization.Serializable

@Serializable
data class HistoryDailyGoalsApiModel(
    val steps: Int,
    val calories: Int,
    val distance: Int,
    val time: Int,
    val date: String,
)
