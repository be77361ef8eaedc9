/*
 * Hosts the workout player screen in a Hilt-injected fragment whose Compose content is only
 * WorkoutPlayerScreen.
 */
package tech.torravel.walkfit.features.workout.ui.player

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutPlayerFragment : Hilt_WorkoutPlayerFragment() {

    @Composable
    override fun Content() {
        WorkoutPlayerScreen()
    }
}
