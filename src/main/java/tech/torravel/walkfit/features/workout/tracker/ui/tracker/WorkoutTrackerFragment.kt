/*
 * Reads workout settings from the fragment's argument bundle and passes them to an assisted view
 * model that drives the Compose screen. The companion's createArguments writes the bundle under
 * the same private keys that ScreenContent reads. So createArguments must supply the fragment's
 * arguments before it is shown.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@Stable
@AndroidEntryPoint
internal class WorkoutTrackerFragment : Hilt_WorkoutTrackerFragment() {

    @Composable
    override fun ScreenContent() {
        // requireArguments throws if no bundle was set; remember keeps the same Bundle across
        // recompositions.
        val arguments = remember { requireArguments() }
        // Keyed on the bundle, so each value is read once per bundle; an absent key yields 0 or 0L
        // here.
        val workoutId = remember(arguments) { arguments.getLong(KEY_WORKOUT_ID) }
        val workoutPosition = remember(arguments) { arguments.getInt(KEY_WORKOUT_POSITION) }
        val trainingPlanId = remember(arguments) { arguments.getLong(KEY_TRAINING_PLAN_ID) }
        val isWarmUpEnabled = remember(arguments) {
            // An absent key reads as false, leaving the warm-up off.
            arguments.getBoolean(KEY_WARM_UP_ENABLED) == true
        }
        val isCoolDownEnabled = remember(arguments) {
            arguments.getBoolean(KEY_COOL_DOWN_ENABLED) == true
        }

        // Assisted view model built through the Hilt entry point of the application context
        val viewModel = WorkoutTrackerViewModel.inject(
            workoutId,
            workoutPosition,
            trainingPlanId,
            isWarmUpEnabled,
            isCoolDownEnabled,
        )
        WorkoutTrackerScreen(viewModel)
    }

    companion object {
        private const val KEY_WORKOUT_ID = "workout_id"
        private const val KEY_WORKOUT_POSITION = "workout_position"
        private const val KEY_TRAINING_PLAN_ID = "training_plan_id"
        private const val KEY_WARM_UP_ENABLED = "warm_up_enabled"
        private const val KEY_COOL_DOWN_ENABLED = "cool_down_enabled"

        /**
         * Parameter order differs from the inject call's, so named arguments avoid swapping the
         * two Long ids.
         */
        fun createArguments(
            workoutPosition: Int,
            trainingPlanId: Long,
            workoutId: Long,
            isWarmUpEnabled: Boolean,
            isCoolDownEnabled: Boolean,
        ): Bundle = bundleOf(
            KEY_TRAINING_PLAN_ID to trainingPlanId,
            KEY_WORKOUT_ID to workoutId,
            KEY_WORKOUT_POSITION to workoutPosition,
            KEY_WARM_UP_ENABLED to isWarmUpEnabled,
            KEY_COOL_DOWN_ENABLED to isCoolDownEnabled,
        )
    }
}
