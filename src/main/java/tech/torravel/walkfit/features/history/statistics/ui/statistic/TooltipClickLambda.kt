/*
 * Reports a graph button click with the tooltip parameter set to true when invoked.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

@Suppress("ktlint:standard:no-empty-file")
internal class TooltipClickLambda(private val viewModel: StatisticsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackGraphButtonClick("tooltip" to true)
    }
}
