/*
 * Refreshes the daily-goals home-screen widget. When no instance of it is placed, only its preview
 * is refreshed. Otherwise it takes one snapshot of today's goal, or null when the user is not
 * authorized, and passes it to the set-data interactor, which stores or clears the widget data and
 * redraws it.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.RefreshDailyGoalsWidgetInteractor
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.features.widgets.providers.UpdateWidgetPreviewProviderImpl
import tech.torravel.walkfit.features.widgets.providers.WidgetGlanceIdsProviderImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class RefreshDailyGoalsWidgetInteractorImpl @Inject constructor(
    private val widgetGlanceIdsProvider: WidgetGlanceIdsProviderImpl,
    private val getTodayDailyGoalFlowInteractor: GetTodayDailyGoalFlowInteractorImpl,
    private val setDailyGoalsDataWidgetInteractor: SetDailyGoalsDataWidgetInteractorImpl,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val updateWidgetPreviewProvider: UpdateWidgetPreviewProviderImpl,
) : RefreshDailyGoalsWidgetInteractor {

    override suspend fun refreshWidget() {
        // Any glance id returned for the daily-goals type counts as a placed instance; an empty
        // list means none.
        val isPinned = widgetGlanceIdsProvider.getGlanceIds(WidgetType.DailyGoals).isNotEmpty()
        if (!isPinned) {
            // No widget instances on the home screen: only the preview is refreshed
            updateWidgetPreviewProvider.invoke(WidgetType.DailyGoals)
            return
        }

        // A null goal for an unauthorized user is still passed on, so the setter clears the stored
        // widget data.
        val dailyGoal = getTodayGoal()
        setDailyGoalsDataWidgetInteractor(dailyGoal)
    }

    private suspend fun getTodayGoal(): ProgressHistoryDailyGoal? {
        return if (isUserAuthorizedInteractor()) {
            // first() suspends until the flow emits once, takes that value and stops collecting,
            // so refreshWidget returns after a single snapshot.
            getTodayDailyGoalFlowInteractor.getTodayDailyGoalFlow().first()
        } else {
            null
        }
    }
}
