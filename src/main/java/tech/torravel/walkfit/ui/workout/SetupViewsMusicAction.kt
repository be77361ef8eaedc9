/*
 * Handles the tracker's music button by logging a click event and then navigating through the
 * global music-apps action.
 */
package tech.torravel.walkfit.ui.workout

import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.core_android.extensions.navigateTo

private class SetupViewsMusicAction(
    private val fragment: WorkoutTrackerFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.analyticsManager.logEvent("tracker__music__click")
        fragment.findNavController().navigateTo(R.id.action_global_to_old_music_apps)
    }
}
