/*
 * Hosts the workout preview Compose screen: callers build its arguments with createArguments, and
 * ScreenContent reads them back under the same keys and passes them to WorkoutPreviewScreen.
 */
package tech.torravel.walkfit.features.workout.preview

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutPreviewFragment : CoreComposeFragment() {

    companion object {

        /**
         * Keys here must match those read in ScreenContent, or getLong and getInt fall back to
         * zero.
         */
        fun createArguments(workoutPosition: Int, workoutId: Long, planId: Long): Bundle {
            return bundleOf(
                "workout_id" to workoutId,
                "workout_position" to workoutPosition,
                "plan_id" to planId
            )
        }

    }

    @Composable
    override fun ScreenContent() {
        // Read once and kept across recompositions.
        val workoutId = remember { requireArguments().getLong("workout_id") }
        val planId = remember { requireArguments().getLong("plan_id") }
        val workoutPosition = remember { requireArguments().getInt("workout_position") }
        WorkoutPreviewScreen(
            workoutPosition = workoutPosition,
            workoutId = workoutId,
            planId = planId,
        )
    }

}
