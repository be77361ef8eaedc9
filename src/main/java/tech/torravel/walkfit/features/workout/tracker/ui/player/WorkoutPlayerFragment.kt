/*
 * Hilt-injected fragment whose whole content is the WorkoutPlayerScreen composable, supplied
 * through the ScreenContent override.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class WorkoutPlayerFragment : Hilt_WorkoutPlayerFragment() {
    @Composable
    override fun ScreenContent() {
        WorkoutPlayerScreen()
    }
}
