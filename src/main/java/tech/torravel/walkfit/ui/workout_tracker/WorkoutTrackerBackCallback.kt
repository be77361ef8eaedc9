package tech.torravel.walkfit.ui.workout_tracker

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class WorkoutTrackerBackCallback(
    private val fragment: WorkoutTrackerFragment,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val fragment = fragment
        // The back press is ignored while the video is full screen.
        if (fragment.viewModel.mode.value == WorkoutViewMode.FullScreenVideo) {
            return
        }

        // Try to obtain WorkoutController.
        val serviceHolder = fragment.pedometerServiceHolder

        // Each step of the lookup is null-safe. If no WorkoutController is found, the back press
        // is consumed and does nothing.
        val controller = serviceHolder.getService()
            ?.controllers
            ?.filterIsInstance(WorkoutController::class.java)
            ?.firstOrNull()

        if (null != controller) {
            // If workout is active (including pause).
            if (controller.isActive) {
                // If workout is running - pause it and show quit dialog with resume action.
                // Otherwise show quit dialog without resume action.
                if (controller.workoutState == WorkoutState.RUNNING) {
                    // Pause workout and show pause quit dialog.
                    controller.pauseWorkout()
                    // The workout was paused just above, so resume id 2 continues it and quit id 1
                    // stops it. A paused workout gets id 0 and no resume action.
                    fragment.showQuitDialog(
                        controller,
                        quitAction = WorkoutControllerAction(controller, 1),
                        resumeAction = WorkoutControllerAction(controller, 2),
                    )
                } else {
                    // Show quit dialog.
                    fragment.showQuitDialog(
                        controller,
                        quitAction = WorkoutControllerAction(controller, 0),
                        resumeAction = null,
                    )
                }
            } else {
                // Workout is inactive - just back navigation.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
