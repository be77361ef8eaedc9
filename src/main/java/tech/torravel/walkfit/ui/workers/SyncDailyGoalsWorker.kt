/*
 * Syncs daily goals as background work: it first runs the sync-settings use case when a stored
 * flag asks for it, then runs the daily-goals use case on every call. Each use case runs on its
 * own dispatcher, in that order.
 */
package tech.torravel.walkfit.ui.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import core.lib.app.domain.usecase.goals.DailyGoalsUseCase
import core.lib.app.domain.usecase.goals.SyncSettings
import core.lib.app.domain.usecase.goals.SyncSettingsUseCase
import core.lib.common.base.PreferenceDelegate
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

class SyncDailyGoalsWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val dailyGoalsLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DailyGoalsUseCase>()
    }
    private val syncSettingsLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<SyncSettingsUseCase>()
    }
    /**
     * Unlike the lazy use cases, the SyncSettings lookup here runs when the worker is constructed.
     */
    private val needToLoadDailyGoalsDelegate = PreferenceDelegate<Boolean>(getKoin().get<SyncSettings>())
    private var isNeedToLoadDailyGoals by needToLoadDailyGoalsDelegate

    override suspend fun doWork(): Result {
        if (isNeedToLoadDailyGoals) {
            syncSettingsLazy.value.also {
                withContext(it.dispatcher) {
                    it.execute()
                }
            }
            // Cleared only after the settings sync returns, so an exception from it leaves the
            // flag set for the next run.
            isNeedToLoadDailyGoals = false
        }

        dailyGoalsLazy.value.also {
            withContext(it.dispatcher) {
                it.execute()
            }
        }
        return Result.success()
    }

    companion object
}
