/*
 * Carries out one-off effects from the tracker view model: navigation, showing the modal sheet,
 * toggling the settings sheet, and requesting location permissions. Each effect arrives through
 * emit, which passes it to handleEffect. Handling can suspend, so the next effect waits until the
 * current one is done. The permission branch closes the loop by sending LocationPermissionsChanged
 * back to the view model. That event carries the action that was waiting on the grant.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.walkfit.core_compose.LifecycleHistoryObservingState
import tech.torravel.walkfit.features.workout.tracker.navigation.WorkoutTrackerNavigator
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class EffectHandler(
    private val navigator: WorkoutTrackerNavigator,
    private val sheetState: MultiTypeModalBottomSheetState,
    private val scaffoldState: BottomSheetScaffoldState,
    private val permissionsState: MultiplePermissionsState,
    private val lifecycleObservingState: LifecycleHistoryObservingState,
    private val viewModel: WorkoutTrackerViewModel,
    private val context: Context,
) : FlowCollector<WorkoutTrackerEffect> {

    override suspend fun emit(value: WorkoutTrackerEffect) {
        handleEffect(
            effect = value,
        )
    }

    private suspend fun handleEffect(effect: WorkoutTrackerEffect) {
        when (effect) {
            WorkoutTrackerEffect.Close -> {
                navigator.close()
            }

            is WorkoutTrackerEffect.ShowBottomSheet -> {
                // effect.type selects which sheet is shown; the second argument is always null
                // here.
                sheetState.show(effect.type, null)
            }

            is WorkoutTrackerEffect.OpenComplete -> {
                navigator.openComplete(
                    activityId = effect.activityId,
                )
            }

            WorkoutTrackerEffect.ToggleSettingsSheet -> {
                // Toggles the settings sheet: expanded collapses and collapsed expands. Both calls
                // suspend until the animation ends, so later effects wait for it.
                when (scaffoldState.bottomSheetState.currentValue) {
                    BottomSheetValue.Expanded -> {
                        scaffoldState.bottomSheetState.collapse()
                    }

                    BottomSheetValue.Collapsed -> {
                        scaffoldState.bottomSheetState.expand()
                    }
                }
            }

            WorkoutTrackerEffect.OpenMusicsSheet -> {
                navigator.openMusicsSheet()
            }

            is WorkoutTrackerEffect.RequestLocationPermissions -> {
                // The request suspends until it returns; a false result sends the user to the app
                // settings instead.
                val granted = permissionsState.requestPermissions()

                if (!granted) {
                    // Denied: open the app settings and wait until the user comes back
                    val observer = lifecycleObservingState.lifecycleObserver()
                    // The observer is taken before leaving for settings, so the ON_RESUME that
                    // follows the user's return is not missed.
                    context.openAppSettings()
                    observer.awaitEvent(Lifecycle.Event.ON_RESUME)
                }

                // Permissions are read again rather than reusing granted, because the user may
                // have changed them in settings. grantedAction is passed along with that fresh
                // result.
                viewModel.onEvent(
                    event = WorkoutTrackerEvent.LocationPermissionsChanged(
                        granted = permissionsState.isAllGranted(),
                        grantedAction = effect.grantedAction,
                    )
                )
            }
        }
    }
}
