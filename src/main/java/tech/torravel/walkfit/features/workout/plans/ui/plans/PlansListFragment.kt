/*
 * Hosts the plans list (PlansListRoute, the one the Workouts tab shows) as a Hilt-injected fragment,
 * the destination a workout program's tile opens.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListRoute

/**
 * List of all the trainings on one screen
 * */
@AndroidEntryPoint
internal class PlansListFragment : Hilt_PlansListFragment() {
    // The list reads the walk theme's typography and shapes.
    @Composable
    override fun Content() {
        WhiteThemeSurface { ScreenContent() }
    }

    @Composable
    override fun ScreenContent() {
        // The empty Modifier adds no size, padding or other layout change from the fragment.
        PlansListRoute(
            nestedScrollConnection = rememberNestedScrollInteropConnection(),
            modifier = Modifier,
        )
    }
}
