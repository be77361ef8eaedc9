/*
 * Background worker that turns two input keys into a send strategy and a trigger, then runs the
 * intraday sync interactor with them.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor

@HiltWorker
class SyncHistoryDailyGoalIntradaysWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val syncHistoryDailyGoalsInteractor: SyncHistoryDailyGoalsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        val strategyKey = inputData.getString(KEY_SEND_STRATEGY).orEmpty()
        // An absent or unmatched key falls back to the first declared Strategy entry, so
        // reordering that enum changes the default.
        val sendStrategy = SyncHistoryDailyGoalsInteractor.Strategy.entries.find { it.key == strategyKey }
            ?: SyncHistoryDailyGoalsInteractor.Strategy.entries[0]
        val triggerKey = inputData.getString(KEY_TRIGGER).orEmpty()
        // There is no fallback here: an absent or unmatched key passes a null trigger to sync.
        val trigger = SendIntradayTrigger.entries.find {
            it.key == triggerKey
        }
        syncHistoryDailyGoalsInteractor.sync(trigger, sendStrategy)
        // Reached whenever sync returns, whatever it did.
        return Result.success()
    }

    /**
     * Public so callers can reference these keys when building the worker's input data.
     */
    companion object {
        const val KEY_SEND_STRATEGY = "key_send_strategy"
        const val KEY_TRIGGER = "key_trigger"
    }
}
