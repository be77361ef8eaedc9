/*
 * Declares a suspending call taking a nullable SendIntradayTrigger, so callers may pass null.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday

import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger

interface SendDailyGoalIntradaysInteractor {
    suspend operator fun invoke(trigger: SendIntradayTrigger?)
}
