/*
 * Collects the view model's section effects for as long as the calling coroutine lives. Each
 * effect goes to one SectionEventsCollector built from the given sheet, permission, context,
 * service helper and treadmill state.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import android.content.Context
import androidx.compose.runtime.State
import tech.torravel.fitapps_compose_core.permissions.MutableMultiplePermissionsState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.domain.activity.helper.BindServiceHelper
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

/**
 * Declared Nothing: it never returns normally and stops only on cancellation.
 */
internal suspend fun sectionEventsLaunchBlock(
    viewModel: WorkoutPreviewViewModel,
    sheetState: MultiTypeModalBottomSheetState,
    permissionState: MutableMultiplePermissionsState,
    context: Context,
    bindServiceHelper: BindServiceHelper,
    mutableState: State<WorkoutTreadmillData?>
): Nothing = viewModel.sectionEventsFlow.collect(
    SectionEventsCollector(
        sheetState,
        permissionState,
        viewModel,
        context,
        bindServiceHelper,
        mutableState
    )
)
