/*
 * WorkManager job that pulls challenges through LoadChallengesInteractor. Hilt supplies the
 * interactor, and WorkManager supplies the context and parameters through assisted injection.
 */
package tech.torravel.walkfit.domain_impl.challenges.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.challenges.interactors.LoadChallengesInteractor

@HiltWorker
internal class LoadChallengesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val loadChallengesInteractor: LoadChallengesInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): ListenableWorker.Result {
        // The load runs inside withRetry(3), and success is reached only after loadChallenges
        // returns without throwing.
        return withRetry(3) {
            loadChallengesInteractor.loadChallenges()
            ListenableWorker.Result.success()
        }
    }

    companion object
}
