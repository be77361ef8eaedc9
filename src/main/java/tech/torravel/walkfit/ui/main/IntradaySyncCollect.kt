/*
 * Collects a Boolean flow so that each emitted value, true or false, triggers an intraday sync
 * enqueue through IntradaySyncCollector.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.EnqueueSyncHistoryDailyGoalIntradaysInteractor

internal suspend fun Flow<Boolean>.collectIntradaySync(
    interactor: EnqueueSyncHistoryDailyGoalIntradaysInteractor,
) {
    collect(
        IntradaySyncCollector(
            interactor = interactor,
        )
    )
}
