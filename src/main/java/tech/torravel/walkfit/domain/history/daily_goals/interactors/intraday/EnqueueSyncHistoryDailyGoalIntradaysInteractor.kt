/*
 * Declares a non-suspending call that takes a SendIntradayTrigger and returns nothing.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday

import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger

interface EnqueueSyncHistoryDailyGoalIntradaysInteractor {
    fun enqueueSync(trigger: SendIntradayTrigger)
}
