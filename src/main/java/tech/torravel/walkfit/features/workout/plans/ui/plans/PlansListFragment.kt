/*
 * Hosts the plans list as a Hilt-injected fragment whose whole content is PlansListScreen with the
 * title visible.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint

/**
 * List of all the trainings on one screen
 * */
@AndroidEntryPoint
internal class PlansListFragment : Hilt_PlansListFragment() {
    @Composable
    override fun ScreenContent() {
        // The empty Modifier adds no size, padding or other layout change from the fragment.
        PlansListScreen(
            showTitle = true,
            modifier = Modifier,
        )
    }
}
