/*
 * Background job that asks the streaks domain layer to add a rest day when one is needed; the
 * decision lives in the interactor, and this worker only invokes it and then reports success.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.streaks.interactors.AddStreakRestDayIfNeedInteractor

/**
 * Hilt supplies the context and parameters through assisted injection when WorkManager creates the
 * worker, while the interactor comes from the Dagger graph.
 */
@HiltWorker
class AddStreakRestDayIfNeedIWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val addStreakRestDayIfNeedInteractor: AddStreakRestDayIfNeedInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = runCoroutineWork(5) {
        addStreakRestDayIfNeedInteractor.addRestDayIfNeed()
        Result.success()
    }

    companion object
}
