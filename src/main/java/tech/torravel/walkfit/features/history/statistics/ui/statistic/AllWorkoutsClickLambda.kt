/*
 * Logs the all-workouts button click through the view model's analytics tracker, then navigates
 * back with HistoryNavigator, so the event is recorded before the screen is left.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import tech.torravel.walkfit.features.history.statistics.navigation.HistoryNavigator

@Suppress("ktlint:standard:no-empty-file")
internal class AllWorkoutsClickLambda(
    private val viewModel: StatisticsViewModel,
    private val navigator: HistoryNavigator,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.analyticsTracker.trackEvent("activity__all_workouts_button__click")
        navigator.navigateBack()
    }
}
