/*
 * Reacts to every Boolean emission, whatever its value, by enqueuing an intraday sync with the
 * app-startup trigger.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.EnqueueSyncHistoryDailyGoalIntradaysInteractor

class IntradaySyncCollector(
    private val interactor: EnqueueSyncHistoryDailyGoalIntradaysInteractor,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Throws CancellationException when the collecting coroutine is no longer active, so
        // nothing is enqueued after cancellation.
        currentCoroutineContext().ensureActive()

        interactor.enqueueSync(SendIntradayTrigger.APP_STARTUP)
    }
}
