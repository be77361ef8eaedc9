/*
 * Collects the view model's effect stream for the tracker screen and hands every effect to a
 * single EffectHandler. That handler is built from the screen's navigator, sheet, scaffold,
 * permission and lifecycle state. Because there is only one handler, effects are handled one at a
 * time in emission order. An effect whose handling suspends, such as waiting on a permission
 * request, holds back the next effect until it finishes.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.core_compose.LifecycleHistoryObservingState
import tech.torravel.walkfit.features.workout.tracker.navigation.WorkoutTrackerNavigator

internal class EffectsCollector(
    private val viewModel: WorkoutTrackerViewModel,
    private val navigator: WorkoutTrackerNavigator,
    private val sheetState: MultiTypeModalBottomSheetState,
    private val scaffoldState: BottomSheetScaffoldState,
    private val permissionsState: MultiplePermissionsState,
    private val lifecycleObservingState: LifecycleHistoryObservingState,
    private val context: Context,
) {

    /**
     * Returns only when the effect flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        viewModel.effects.collect(
            collector = EffectHandler(
                navigator = navigator,
                sheetState = sheetState,
                scaffoldState = scaffoldState,
                permissionsState = permissionsState,
                lifecycleObservingState = lifecycleObservingState,
                viewModel = viewModel,
                context = context,
            )
        )
    }
}
