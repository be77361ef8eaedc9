/*
 * Handles each workout from the view model's side events flow. It first asks for location
 * permissions when the workout may need them, then starts the file download.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.State
import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsState
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

internal class SideEventsEffect(
    private val viewModel: WorkoutPreviewViewModel,
    private val permissionsState: MultiplePermissionsState,
    private val treadmillState: State<WorkoutTreadmillData?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.sideEvents.collect { workout ->
            if (workout.activityType != WorkoutActivityType.FITNESS) {
                // Missing treadmill data counts as a non-treadmill workout, so location permission
                // is still requested.
                val isTreadmillWorkout = treadmillState.value?.type?.isTreadmill() ?: false
                if (!isTreadmillWorkout) {
                    permissionsState.requestLocationPermissions()
                }
            }

            // The check is true for both a null job and a finished one, so only one download runs
            // at a time.
            if (viewModel.downloadJob?.isActive != true) {
                viewModel.downloadJob = viewModel.downloadWorkoutFiles()
            }
        }
    }
}
