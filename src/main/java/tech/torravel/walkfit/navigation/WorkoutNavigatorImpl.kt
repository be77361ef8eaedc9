/*
 * Handles navigation for the workout flow: starting the tracker, opening the workout preview or
 * completion screen, going home, opening music apps and going back. Every call uses the
 * NavController from nav_host_fragment, looked up on first use. Several exits first store a value
 * for the home destination through setHomeResult, under "KEY_OPEN_TAB" or "KEY_OPEN_RATE_US", and
 * only then navigate. This keeps the value in place before the screen changes.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.setHomeResult
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerFragment
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

@Bound
internal class WorkoutNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : WorkoutNavigator {

    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    /**
     * The getter reads the deferred value on each access, so no method touches the activity's
     * views before it is called.
     */
    private val navController: NavController
        get() = navControllerLazy.value

    /**
     * All values are forwarded unchanged, in the order the preview passes them: day index, workout
     * id, plan id and the warm-up, cool-down and video-preparation (broadcast) flags.
     */
    override fun navigateToWorkout(
        workoutPosition: Int,
        workoutId: Long,
        trainingPlanId: Long,
        warmUpEnabled: Boolean,
        coolDownEnabled: Boolean,
        broadcastEnabled: Boolean,
    ) {
        navController.navigateIfExists(
            resId = R.id.global_action_to_workout_tracker,
            args = WorkoutTrackerFragment.newArguments(
                workoutPosition = workoutPosition,
                trainingPlanId = trainingPlanId,
                workoutId = workoutId,
                warmUpEnabled = warmUpEnabled,
                coolDownEnabled = coolDownEnabled,
                broadcastEnabled = broadcastEnabled,
            ),
        )
    }

    /**
     * Opens the preview destination, passing only the workout id, plan id and position taken from
     * WorkoutInfo.
     */
    override fun navigateToSummary(workoutInfo: HistoryActivity.WorkoutInfo) {
        navController.navigateIfExists(
            resId = R.id.global_action_to_workout_preview,
            args = WorkoutPreviewFragment.createArguments(
                workoutId = workoutInfo.workoutId,
                planId = workoutInfo.planId,
                workoutPosition = workoutInfo.workoutPosition
            )
        )
    }

    /**
     * Despite the name, no URL is opened: the HOME tab result is stored, and then the completion
     * screen opens with activityId under the "id" key.
     */
    override fun navigateToUrl(activityId: String) {
        navController.setHomeResult("KEY_OPEN_TAB", BottomNavigationTab.HOME)
        navController.navigateIfExists(
            resId = R.id.global_action_to_workout_complete,
            args = bundleOf("id" to activityId),
        )
    }

    override fun showExitDialog(withHomeNavigation: Boolean) {
        // No dialog is shown here; the method navigates up, and when withHomeNavigation is true it
        // first stores the HOME tab result.
        if (withHomeNavigation) {
            navController.setHomeResult("KEY_OPEN_TAB", BottomNavigationTab.HOME)
        }
        navController.navigateUp()
    }

    override fun navigateBack() {
        // Every back navigation from here leaves "workout_completed" under KEY_OPEN_RATE_US before
        // navigating up.
        navController.setHomeResult("KEY_OPEN_RATE_US", "workout_completed")
        navController.navigateUp()
    }

    override fun navigateToHome() {
        navController.navigateIfExists(
            resId = R.id.global_action_workout_to_home
        )
    }

    override fun openMusicApps() {
        navController.navigateIfExists(resId = R.id.action_global_to_music_apps)
    }
}
