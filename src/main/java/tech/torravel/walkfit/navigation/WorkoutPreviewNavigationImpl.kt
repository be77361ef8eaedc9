/*
 * Opens the workout tracker from the preview screen once the pedometer service has been set up
 * through the main activity's permissions manager. The navigation sits inside the block passed to
 * startPedometerService, so whether and when the tracker opens depends on that call running the
 * block. The function is suspend so this step can wait. The NavController is built by delegateLazy
 * and read through .value only at navigation time.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.features.workout.preview.navigation.WorkoutPreviewNavigator
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.WorkoutTrackerFragment
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.utils.extension.startPedometerService
import javax.inject.Inject

@Bound
class WorkoutPreviewNavigationImpl @Inject constructor(
    private val activity: Activity,
) : WorkoutPreviewNavigator {

    /**
     * Because this is held as a lazy object rather than delegated with by, its value is read
     * explicitly below.
     */
    private val navController = lazyNone {
        activity.findNavController(R.id.nav_host_fragment)
    }

    override suspend fun openWorkoutTrackerScreen(
        exerciseId: Long,
        time: Millis,
        position: Int,
        showIntro: Boolean,
        autoStart: Boolean,
    ) {
        // The injected activity must be MainActivity to reach permissionsManager; any other
        // activity type throws ClassCastException here.
        val mainActivity = this@WorkoutPreviewNavigationImpl.activity as MainActivity
        mainActivity.startPedometerService(
            mainActivity.permissionsManager
        ) {
            // The tracker fragment's own createArguments packs exercise id, duration, position and
            // the intro and auto-start flags.
            val arguments = WorkoutTrackerFragment.createArguments(
                position = position,
                time = time,
                autoStart = autoStart,
                exerciseId = exerciseId,
                showIntro = showIntro,
            )
            navController.value.navigateSafe(
                resId = R.id.action_global_to_workout_tracker,
                args = arguments,
            )
        }
    }
}
