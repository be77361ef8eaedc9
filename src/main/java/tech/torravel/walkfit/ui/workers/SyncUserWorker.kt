/*
 * Runs the user sync use case as background work on the dispatcher that use case provides, then
 * reports success.
 */
package tech.torravel.walkfit.ui.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import core.lib.app.domain.usecase.user.SyncUserUseCase
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

class SyncUserWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    /**
     * Lazy without locking, so Koin is queried on the first doWork call, not when WorkManager
     * constructs the worker.
     */
    private val userServiceLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<SyncUserUseCase>()
    }

    override suspend fun doWork(): Result {
        userServiceLazy.value.also {
            withContext(it.dispatcher) {
                it.execute()
            }
        }
        return Result.success()
    }

    companion object
}
