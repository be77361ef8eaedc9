/*
 * Holds one date's synced step count with active time, distance and calories.
 */
package tech.torravel.fitapps_watch.provider.daily_activity

import kotlinx.datetime.LocalDate

data class SyncStepsResult(
    val date: LocalDate,
    val steps: Int,
    val activeTime: Long,
    val distance: Double,
    val calories: Double,
)
