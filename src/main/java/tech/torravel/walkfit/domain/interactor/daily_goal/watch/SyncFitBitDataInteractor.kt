/*
 * Syncs step data for today and, when that succeeds, for yesterday too. Each day's steps come from
 * DailyActivityProvider.syncSteps and are passed to FitnessDataManager.loadSamplesSince. A null
 * result from syncSteps ends the run without error. Yesterday is processed only after today's
 * result has passed both checks below.
 */
package tech.torravel.walkfit.domain.interactor.daily_goal.watch

import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.datetime.toKotlinLocalDate
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.fitapps_watch.provider.daily_activity.DailyActivityProvider

class SyncFitBitDataInteractor @Inject constructor(
    private val fitnessDataManager: FitnessDataManager,
    private val dailyActivityProvider: DailyActivityProvider,
) {

    suspend operator fun invoke() {
        val nowDatetime = LocalDateTime.now()

        val startOfTodayDate = nowDatetime.toLocalDate()
        // Load today's data
        val todaySteps = dailyActivityProvider.syncSteps(
            date = startOfTodayDate.toKotlinLocalDate(),
        ) ?: return
        val todaySavedSamples = fitnessDataManager.loadSamplesSince(
            records = todaySteps,
            startOfDay = nowDatetime,
        )

        // Yesterday is synced only if the count returned for today and today's steps are both
        // positive. A zero or negative value from either stops the run here.
        if (todaySavedSamples <= 0) return
        if (todaySteps <= 0) return

        val startOfYesterdayDate = nowDatetime.toLocalDate().minusDays(1L)
        // LocalTime.MAX is 23:59:59.999999999, and withNano(0) trims it to 23:59:59, the last
        // whole second of yesterday.
        val startOfYesterdayDatetime = startOfYesterdayDate.atTime(LocalTime.MAX).withNano(0)
        // Sync yesterday's data as well
        val yesterdaySteps = dailyActivityProvider.syncSteps(
            date = startOfYesterdayDate.toKotlinLocalDate(),
        ) ?: return
        fitnessDataManager.loadSamplesSince(
            records = yesterdaySteps,
            startOfDay = startOfYesterdayDatetime,
        )
    }
}
