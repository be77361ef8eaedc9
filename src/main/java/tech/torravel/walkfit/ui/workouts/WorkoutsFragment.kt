/*
 * A Hilt-injected fragment whose Compose content renders only the workouts screen composable.
 */
package tech.torravel.walkfit.ui.workouts

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutsFragment : Hilt_WorkoutsFragment() {

    @Composable
    override fun Content() {
        WorkoutsScreen()
    }

    companion object
}
