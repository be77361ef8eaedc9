/*
 * Runs the challenges sync use case as background work on its own dispatcher, looking it up from
 * Koin on every doWork call rather than holding it in a field.
 */
package tech.torravel.walkfit.ui.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import core.lib.app.domain.usecase.challenges.ChallengesSyncUseCase
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

class SyncChallengesWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    override suspend fun doWork(): Result {
        getKoin().get<ChallengesSyncUseCase>().also {
            withContext(it.dispatcher) {
                it.execute()
            }
        }
        return Result.success()
    }

    companion object
}
