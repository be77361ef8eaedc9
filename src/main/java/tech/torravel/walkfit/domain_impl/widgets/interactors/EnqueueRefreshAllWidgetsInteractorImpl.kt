/*
 * Asks both widget kinds to schedule a refresh by forwarding one call to the daily goals refresher
 * and the streak refresher.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.EnqueueRefreshAllWidgetsInteractor
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.EnqueueRefreshDailyGoalsWidgetInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractorImpl

@Bound
class EnqueueRefreshAllWidgetsInteractorImpl @Inject constructor(
    enqueueRefreshDailyGoalsWidgetInteractor: EnqueueRefreshDailyGoalsWidgetInteractorImpl,
    enqueueRefreshStreakWidgetInteractor: EnqueueRefreshStreakWidgetInteractorImpl
) : EnqueueRefreshAllWidgetsInteractor {

    private val dailyGoalsRefresher = enqueueRefreshDailyGoalsWidgetInteractor
    private val streakRefresher = enqueueRefreshStreakWidgetInteractor

    /**
     * The two calls run in order on the caller's thread and do not suspend. If the daily goals
     * enqueue throws, the streak enqueue is never reached.
     */
    override fun enqueueRefresh() {
        dailyGoalsRefresher.enqueue()
        streakRefresher.enqueue()
    }
}
