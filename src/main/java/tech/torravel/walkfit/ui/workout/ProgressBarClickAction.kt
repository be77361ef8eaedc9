/*
 * Callback that only logs a progress bar click event to analytics, with no other effect.
 */
package tech.torravel.walkfit.ui.workout

internal class ProgressBarClickAction(
    private val fragment: WorkoutTrackerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.analyticsManager.logEvent(
            "tracker__progressbar__click"
        )
    }
}
