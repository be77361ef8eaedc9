/*
 * Applies a user's choice on the statistics screen. It logs an analytics click event first and
 * then writes the choice into the matching view-model state, either the period or the goal type.
 * The value is cast without a check, so a value of the wrong type throws before anything is
 * logged.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

// kind 0 handles a period selection, any other kind a goal type selection.
class StatisticsSelectionHandler(
    val viewModel: StatisticsViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val period = value as PeriodRange
                viewModel.analytics.logEvent("activity__period_button__click", "period" to period.key)
                viewModel.selectedPeriod.value = period
            }
            else -> {
                val goalType = value as GoalType
                // Maps each goal type to the lowercase metric name sent with the event.
                val metric = when (goalType) {
                    GoalType.Steps -> "steps"
                    GoalType.Distance -> "distance"
                    GoalType.Calories -> "calories"
                    GoalType.Time -> "time"
                }
                viewModel.analytics.logEvent("activity__metric_button__click", "metric" to metric)
                viewModel.selectedGoalType.value = goalType
            }
        }
    }
}
