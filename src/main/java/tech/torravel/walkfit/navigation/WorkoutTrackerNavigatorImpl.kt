/*
 * Handles leaving the workout tracker, either for the music apps list or for the workout
 * completion screen tied to a saved activity id. Before opening the completion screen and in
 * goBack, it stores KEY_OPEN_MAIN = true through setNavResult. The NavController is found once on
 * nav_host_fragment when first used.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.core_android.extensions.setNavResult
import tech.torravel.walkfit.features.workout.tracker.navigation.WorkoutTrackerNavigator
import javax.inject.Inject

@Bound
class WorkoutTrackerNavigatorImpl @Inject constructor(
    private val activity: Activity,
) : WorkoutTrackerNavigator {

    /**
     * Delegating with by makes navController the NavController itself, with no .value needed.
     */
    private val navController by lazyNone {
        activity.findNavController(R.id.nav_host_fragment)
    }

    override fun openMusicApps() {
        navController.navigateSafe(R.id.action_global_to_music_apps)
    }

    override fun openWorkoutResult(activityId: String) {
        // The result is set before navigating so it is already stored when the next destination
        // takes over.
        navController.setNavResult("KEY_OPEN_MAIN", true)
        // The completion screen reads the activity under the key "id".
        navController.navigateSafe(
            resId = R.id.action_global_to_workout_complete,
            args = bundleOf("id" to activityId),
        )
    }

    override fun goBack() {
        navController.setNavResult("KEY_OPEN_MAIN", true)
        navController.navigateUp()
    }
}
