package tech.torravel.walkfit.features.statistics.ui.statistic

import kotlinx.coroutines.CoroutineScope
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor

/**
 * Ignores the given scope and suspends until the pull-to-refresh sync with the default strategy
 * returns.
 */
class SyncLambda(private val owner: StatisticsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.syncHistoryDailyGoalsInteractor.sync(
            trigger = SendIntradayTrigger.PULL_TO_REFRESH,
            strategy = SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT,
        )
    }
}
