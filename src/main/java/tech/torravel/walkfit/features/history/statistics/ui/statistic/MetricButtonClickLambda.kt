/*
 * Logs a metric button click with the chosen GoalType as a lowercase name, then stores the type in
 * the view model's goalType.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType

@Suppress("ktlint:standard:no-empty-file")
internal class MetricButtonClickLambda(
    private val viewModel: StatisticsViewModel,
) : Function1<GoalType, Unit> {
    override fun invoke(type: GoalType) {
        viewModel.analyticsTracker.trackEventWithParams(
            "activity__metric_button__click",
            "metric" to when (type) {
                GoalType.Steps -> "steps"
                GoalType.Distance -> "distance"
                GoalType.Calories -> "calories"
                GoalType.Time -> "time"
            },
        )

        viewModel.goalType.value = type
    }
}
