/*
 * Reports a graph button click with the goal_achieved parameter set to true when invoked.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

@Suppress("ktlint:standard:no-empty-file")
internal class GoalAchievedClickLambda(private val viewModel: StatisticsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackGraphButtonClick("goal_achieved" to true)
    }
}
