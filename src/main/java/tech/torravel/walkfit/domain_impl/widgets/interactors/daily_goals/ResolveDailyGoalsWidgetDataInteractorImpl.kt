package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.ResolveDailyGoalsWidgetDataInteractor
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class ResolveDailyGoalsWidgetDataInteractorImpl(
    private val getUserUnitsInteractor: GetUserUnitsInteractorImpl,
) : ResolveDailyGoalsWidgetDataInteractor {

    /**
     * A null tracker yields null without reading user units. Distances are truncated, not rounded:
     * 2.9 and 2.1 both become 2. Units are read again on every call, so a unit change appears on
     * the next refresh.
     */
    suspend operator fun invoke(tracker: ProgressHistoryDailyGoal?): DailyGoalsWidgetData? = tracker?.let { goal ->
        DailyGoalsWidgetData(
            steps = goal.steps,
            calories = goal.calories,
            distance = goal.distance.value.toInt(),
            activeTime = goal.time,
            stepsGoal = goal.stepsGoal,
            caloriesGoal = goal.caloriesGoal,
            distanceGoal = goal.distanceGoal.value.toInt(),
            activeTimeGoal = goal.timeGoal,
            units = getUserUnitsInteractor(),
        )
    }
}
