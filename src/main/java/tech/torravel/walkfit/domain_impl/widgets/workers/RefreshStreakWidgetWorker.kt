/*
 * Runs the streak widget refresh as a WorkManager job built by Hilt. The context and work
 * parameters are assisted values supplied when the job is created, and the streak refresh
 * interactor is injected from the graph.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.widgets.interactors.streak.RefreshStreakWidgetInteractor

/**
 * Worker that is used for a streak widget refresh process.
 */
@HiltWorker
internal class RefreshStreakWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val refreshStreakWidgetInteractor: RefreshStreakWidgetInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        refreshStreakWidgetInteractor.refreshWidget()
        // The suspend refresh finishes before this line runs, so the job is marked done only after
        // the refresh completes, and no retry is scheduled.
        return Result.success()
    }

    companion object
}
