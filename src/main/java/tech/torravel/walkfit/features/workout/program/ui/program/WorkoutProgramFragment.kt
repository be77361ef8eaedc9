/*
 * Hosts the workout program screen in a Hilt-injected fragment and passes it one flag taken from
 * the fragment arguments. Those arguments come from newInstance and must be set before the content
 * is composed.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf

import dagger.hilt.android.AndroidEntryPoint

@Stable
@AndroidEntryPoint
class WorkoutProgramFragment : Hilt_WorkoutProgramFragment() {

    @Composable
    override fun ScreenContent() {
        // This is read once and kept across recompositions. requireArguments throws if no
        // arguments were set, and a missing key yields false.
        val withInteractions = remember {
            requireArguments().getBoolean(ARG_WITH_INTERACTIONS)
        }
        WorkoutProgramScreen(withInteractions)
    }

    companion object {
        private const val ARG_WITH_INTERACTIONS = "ARG_WITH_INTERACTIONS"

        /**
         * This returns only the argument bundle, not a fragment. Its key matches the one
         * ScreenContent reads.
         */
        fun newInstance(withInteractions: Boolean): Bundle {
            return bundleOf(ARG_WITH_INTERACTIONS to withInteractions)
        }
    }
}
