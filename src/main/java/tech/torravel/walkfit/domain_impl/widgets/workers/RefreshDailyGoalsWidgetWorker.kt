/*
 * Runs the daily goals widget refresh as background work. WorkManager creates the worker through
 * Hilt: the context and work parameters are passed in as assisted values, and the refresh
 * interactor comes from the dependency graph.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.RefreshDailyGoalsWidgetInteractor

/**
 * Worker that is used for a daily goals widget refresh process.
 */
@HiltWorker
internal class RefreshDailyGoalsWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val refreshDailyGoalsWidgetInteractor: RefreshDailyGoalsWidgetInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        refreshDailyGoalsWidgetInteractor.refreshWidget()
        // Success is reported only after the suspend refresh call returns, so WorkManager marks
        // this run finished and does not retry it.
        return Result.success()
    }

    companion object
}
