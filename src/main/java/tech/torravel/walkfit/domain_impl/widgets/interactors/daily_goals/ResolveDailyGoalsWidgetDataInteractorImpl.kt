/*
 * Maps today's goal progress into the flat widget data model and returns null when there is no
 * goal, which tells the setter to clear the widget. Distance values are turned into whole numbers,
 * and the user's unit preference is attached for display.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.ResolveDailyGoalsWidgetDataInteractor
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class ResolveDailyGoalsWidgetDataInteractorImpl @Inject constructor(
    private val getUserUnitsInteractor: GetUserUnitsInteractorImpl,
) : ResolveDailyGoalsWidgetDataInteractor {

    /**
     * The units lookup runs only for a non-null tracker, because it sits inside let.
     */
    suspend operator fun invoke(tracker: ProgressHistoryDailyGoal?): DailyGoalsWidgetData? = tracker?.let { goal ->
        DailyGoalsWidgetData(
            steps = goal.steps,
            calories = goal.calories,
            distanceMeters = goal.distance.value.toInt(),
            time = goal.time,
            stepsGoal = goal.stepsGoal,
            caloriesGoal = goal.caloriesGoal,
            distanceGoalMeters = goal.distanceGoal.value.toInt(),
            timeGoal = goal.timeGoal,
            // No stored units falls back to METRIC, as Units.fromKey does.
            units = getUserUnitsInteractor() ?: Units.METRIC,
        )
    }
}
