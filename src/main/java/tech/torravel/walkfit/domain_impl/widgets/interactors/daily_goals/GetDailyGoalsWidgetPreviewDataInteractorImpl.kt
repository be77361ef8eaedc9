/*
 * Builds widget preview data from live app state. It checks whether the user is authorized, takes
 * one snapshot of today's daily goal, and hands that snapshot to
 * ResolveDailyGoalsWidgetDataInteractorImpl. Each dependency is a concrete implementation rather
 * than an interface.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.GetDailyGoalsWidgetPreviewDataInteractor
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl

@Bound
class GetDailyGoalsWidgetPreviewDataInteractorImpl @Inject constructor(
    private val getTodayDailyGoalFlowInteractor: GetTodayDailyGoalFlowInteractorImpl,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val resolveDailyGoalsWidgetDataInteractor: ResolveDailyGoalsWidgetDataInteractorImpl,
) : GetDailyGoalsWidgetPreviewDataInteractor {

    override suspend operator fun invoke(): DailyGoalsWidgetData? {
        val isUserAuthorized = isUserAuthorizedInteractor()
        // Today's goal is fetched only for an authorized user. Otherwise the resolver receives
        // null.
        val todayDailyGoal = if (isUserAuthorized) {
            // first() suspends until the flow emits once and then stops collecting, which gives a
            // one-shot value instead of a stream.
            getTodayDailyGoalFlowInteractor.getTodayDailyGoalFlow().first()
        } else {
            null
        }
        // The returned value, possibly null, is whatever the resolver builds from the goal or from
        // its absence.
        return resolveDailyGoalsWidgetDataInteractor(todayDailyGoal)
    }
}
