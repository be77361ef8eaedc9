package tech.torravel.walkfit.features.workout.ui.preview

import android.content.Context
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.permissions.MutablePermissionState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.walkfit.core_compose.LifecycleHistoryObservingState

/**
 * Sends the user to app settings, then starts the workout once the screen resumes.
 */
internal suspend fun resumeAndStartWorkout(
    context: Context,
    observingState: LifecycleHistoryObservingState,
    scope: CoroutineScope,
    permissionState: MutablePermissionState,
    viewModel: WorkoutPreviewViewModel,
    sheetState: MultiTypeModalBottomSheetState
) {
    context.openAppSettings()
    // wait for the next ON_RESUME before starting the workout
    val event = Lifecycle.Event.ON_RESUME
    observingState.createObserver().awaitEvent(event)

    // startWorkout runs in scope, not in this coroutine, so this function returns right after
    // the resume.
    scope.launch {
        startWorkout(permissionState, viewModel, sheetState)
    }
}
