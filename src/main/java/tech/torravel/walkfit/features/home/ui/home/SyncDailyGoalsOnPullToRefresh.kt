/*
 * Runs a daily goals history sync on pull-to-refresh, tagged with the PULL_TO_REFRESH trigger and
 * the DEFAULT strategy, and suspends until the sync call returns.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor

internal suspend fun HomeViewModel.syncDailyGoalsOnPullToRefresh() {
    syncHistoryDailyGoalsInteractor.sync(
        trigger = SendIntradayTrigger.PULL_TO_REFRESH,
        strategy = SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT,
    )
}
