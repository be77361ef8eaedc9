/*
 * Provides two start handlers for the workout preview. The class closes the download-info sheet
 * and passes startAnywayAction, bound to the view model, the download info and the navigator, to
 * the hide call as its completion. The top-level factory of the same name instead returns a lambda
 * that launches startWorkout in the given scope with the permission state, view model and sheet
 * state.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.permissions.MutablePermissionState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState

/**
 * Hides the sheet (not as a skip, so no skip is logged) and passes startAnyway as the hide callback, not
 * running it directly.
 */
internal class WorkoutPreviewStartAction(
    private val sheetState: MultiTypeModalBottomSheetState,
    private val viewModel: WorkoutPreviewViewModel,
    private val downloadInfo: BottomDialogState.DownloadInfo,
    private val navigator: WorkoutNavigator
) : () -> Unit {
    private val startAnyway: suspend () -> Unit = { startAnywayAction(viewModel, downloadInfo, navigator) }

    override fun invoke() {
        sheetState.hide(
            reason = MultiTypeModalBottomSheetState.HideReason.Unknown,
            onComplete = startAnyway
        )
    }
}

internal fun WorkoutPreviewStartAction(
    scope: CoroutineScope,
    permissionState: MutablePermissionState,
    viewModel: WorkoutPreviewViewModel,
    sheetState: MultiTypeModalBottomSheetState
): () -> Unit {
    return {
        // Each invocation launches a separate coroutine in scope and discards the returned Job, so
        // a single start cannot be cancelled on its own. Cancelling scope cancels every start
        // still running.
        scope.launch {
            startWorkout(
                permissionState = permissionState,
                viewModel = viewModel,
                bottomSheetState = sheetState
            )
        }
    }
}
