/*
 * Reads today's Google Fit records and passes them to FitnessDataManager.deleteRecords, which
 * returns a count. Yesterday's records are read and passed the same way only after today's step
 * succeeds.
 */
package tech.torravel.walkfit.domain.interactor.daily_goal.watch

import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.domain.integrations.GoogleFitClient

class SyncGoogleFitDataInteractor @Inject constructor(
    private val fitnessDataManager: FitnessDataManager,
    private val googleFitClient: GoogleFitClient,
) {

    suspend operator fun invoke() {
        val startOfTodayDate = LocalDate.now()
        // Load today's data
        val todaySteps = googleFitClient.readRecords(startOfTodayDate)
        val todaySavedSamples = fitnessDataManager.deleteRecords(todaySteps)

        // The run continues only when the returned count equals the number of records read. For
        // example, 5 read and 5 returned passes; an empty read returns 0 and stops at the next
        // check.
        if (todaySavedSamples != todaySteps.size) return
        if (todaySavedSamples <= 0) return

        val startOfYesterdayDate = startOfTodayDate.minusDays(1L)
        // Sync yesterday's data as well
        val yesterdaySteps = googleFitClient.readRecords(startOfYesterdayDate)
        fitnessDataManager.deleteRecords(yesterdaySteps)
    }
}
