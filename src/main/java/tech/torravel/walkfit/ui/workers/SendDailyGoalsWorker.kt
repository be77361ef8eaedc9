/*
 * Runs the daily-goals use case as background work, switching to the dispatcher that the use case
 * exposes and reporting success once execute returns.
 */
package tech.torravel.walkfit.ui.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import core.lib.app.domain.usecase.goals.DailyGoalsUseCase
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

class SendDailyGoalsWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val dailyGoalsLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DailyGoalsUseCase>()
    }

    override suspend fun doWork(): Result {
        dailyGoalsLazy.value.also {
            withContext(it.dispatcher) {
                it.execute()
            }
        }
        // Reached only when execute completes; an exception thrown by it leaves doWork without a
        // result.
        return Result.success()
    }

    companion object
}
