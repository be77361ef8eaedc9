/*
 * Wraps one launch action as a plain no-argument function. Each call starts a new coroutine in the
 * held scope that runs resumeAndStartWorkout with the stored context, lifecycle, permission, view
 * model and sheet state.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.permissions.MutablePermissionState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.core_compose.LifecycleHistoryObservingState

// Starts the screen's launch coroutine in the given scope.
internal class ScreenLaunchedEffect(
    val coroutineScope: CoroutineScope,
    val context: Context,
    val lifecycleState: LifecycleHistoryObservingState,
    val permissionState: MutablePermissionState,
    val viewModel: WorkoutPreviewViewModel,
    val sheetState: MultiTypeModalBottomSheetState
) : Function0<Unit> {

    override fun invoke() {
        // invoke returns as soon as the coroutine is launched. The same scope is also handed to
        // resumeAndStartWorkout, so two calls start two independent runs.
        coroutineScope.launch {
            resumeAndStartWorkout(
                context,
                lifecycleState,
                coroutineScope,
                permissionState,
                viewModel,
                sheetState
            )
        }
    }
}
