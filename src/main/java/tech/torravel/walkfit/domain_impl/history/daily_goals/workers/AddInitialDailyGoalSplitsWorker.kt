/*
 * Background job that seeds daily goal splits for yesterday and today. It looks up the pedometer
 * user's data, asks the fitness data manager to aggregate values for both days using the user's
 * stride length, and passes the resulting splits to the add-splits interactor. With no user data,
 * it stops with failure before any fitness data is read.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.AddDailyActivitySplitsInteractor
import tech.torravel.walkfit.domain.user.interactors.GetPedometerUserDataInteractor

@HiltWorker
internal class AddInitialDailyGoalSplitsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val fitnessDataManager: FitnessDataManager,
    private val getPedometerUserDataInteractor: GetPedometerUserDataInteractor,
    private val addDailyActivitySplitsInteractor: AddDailyActivitySplitsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    companion object {}

    /**
     * The lambda's Result becomes the worker's outcome, so each early return must yield a Result
     * rather than Unit.
     */
    override suspend fun execute(): Result = runCoroutineWork(5) {
        val now = LocalDate.now()
        val userData = getPedometerUserDataInteractor.get()
            ?: return@runCoroutineWork ListenableWorker.Result.failure()
        // A set of exactly two days, the day before now and now, so the aggregation always covers
        // yesterday's full day and today's partial one.
        val dates = setOf(now.minusDays(1), now)

        // The aggregated splits go to addSplits unfiltered; this worker adds no dedupe or merge of
        // its own.
        val splits = fitnessDataManager.aggregateValues(dates, userData.strideLength())
        addDailyActivitySplitsInteractor.addSplits(splits)
        ListenableWorker.Result.success()
    }
}
