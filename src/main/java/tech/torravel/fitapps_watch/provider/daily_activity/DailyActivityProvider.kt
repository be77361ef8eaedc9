/*
 * Declares a suspending sync of step data for one date, returning a nullable result.
 */
package tech.torravel.fitapps_watch.provider.daily_activity

import kotlinx.datetime.LocalDate

interface DailyActivityProvider {
    suspend fun syncSteps(date: LocalDate): Int?
}
