/*
 * Hosts the workouts screen in a Hilt-enabled fragment whose Compose content is only
 * WorkoutsScreen.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutsFragment : Hilt_WorkoutsFragment() {

    @Composable
    override fun ScreenContent() {
        WorkoutsScreen()
    }

    companion object
}
