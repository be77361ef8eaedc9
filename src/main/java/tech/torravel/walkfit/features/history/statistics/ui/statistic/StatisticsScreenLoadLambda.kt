/*
 * A no-argument callback that reports the screen load event through the view model's analytics
 * tracker.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

@Suppress("ktlint:standard:no-empty-file")
internal class StatisticsScreenLoadLambda(
    private val viewModel: StatisticsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.analyticsTracker.trackEvent("activity__screen__load")
    }
}
