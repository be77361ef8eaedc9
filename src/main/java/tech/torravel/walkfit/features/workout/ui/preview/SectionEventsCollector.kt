/*
 * Turns section effects from the preview view model into UI actions. Opening the tracker hides the
 * sheet, may ask for location permission and starts a file download. The other effects bind a
 * service or show an error toast. The collector shares the view model's downloadJob with
 * tryAgainAction, so a download that is still running is not started twice.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_compose_core.permissions.MutableMultiplePermissionsState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.domain.activity.helper.BindServiceHelper
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewEffect
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

internal class SectionEventsCollector(
    private val sheetState: MultiTypeModalBottomSheetState,
    private val permissionState: MutableMultiplePermissionsState,
    private val viewModel: WorkoutPreviewViewModel,
    private val context: Context,
    private val bindServiceHelper: BindServiceHelper,
    private val mutableState: State<WorkoutTreadmillData?>
) : FlowCollector<WorkoutPreviewEffect> {
    override suspend fun emit(value: WorkoutPreviewEffect) {
        when (value) {
            is WorkoutPreviewEffect.OpenWorkoutTracker -> {
                sheetState.hide()
                // Location is requested only for non-fitness workouts when the treadmill data is
                // not a treadmill; a null state or null type also counts as not a treadmill.
                if (value.workout.activityType != WorkoutActivityType.FITNESS &&
                    mutableState.value?.type?.isTreadmill != true
                ) {
                    requestLocationPermissions(permissionState)
                }

                // start downloading the workout files unless a download is already running
                if (viewModel.downloadJob == null || viewModel.downloadJob?.isActive != true) {
                    // The new job is stored so that a later effect or a retry sees it as active.
                    viewModel.downloadJob =
                        viewModel.launch {
                            viewModel.downloadWorkoutFiles()
                        }
                }
            }
            WorkoutPreviewEffect.BindService -> bindServiceHelper.bindService(context.findActivity())

            WorkoutPreviewEffect.ShowError -> ToastUtils.show(context, R.string.error)
        }
    }
}
