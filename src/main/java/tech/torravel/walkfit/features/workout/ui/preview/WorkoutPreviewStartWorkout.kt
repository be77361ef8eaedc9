/*
 * Starts the workout from the preview screen once the permission request allows it.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import android.os.Build
import tech.torravel.fitapps_compose_core.permissions.MutablePermissionState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState

// On Android 10+ a refused permission opens the settings prompt instead of starting the workout.
internal suspend fun startWorkout(
    permissionState: MutablePermissionState,
    viewModel: WorkoutPreviewViewModel,
    bottomSheetState: MultiTypeModalBottomSheetState,
) {
    // The request is always launched first, even below Android 10, where the workout then starts
    // whatever the result.
    if (permissionState.launchPermissionRequest() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        viewModel.startWorkout()
    } else {
        bottomSheetState.show(BottomDialogState.OpenSettings, null)
    }
}
