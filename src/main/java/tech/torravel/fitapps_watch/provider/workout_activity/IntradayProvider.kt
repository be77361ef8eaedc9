package tech.torravel.fitapps_watch.provider.workout_activity

import kotlinx.datetime.LocalDate
import tech.torravel.fitapps_watch.data.model.Intraday

/**
 * Gives the intraday step records of one day.
 */
interface IntradayProvider {
    suspend fun getIntraday(date: LocalDate): List<Intraday>
}
