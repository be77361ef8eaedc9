/*
 * Lays out the whole preview screen as a modal bottom sheet layout, with the sheet body from
 * BottomDialogContent and the main body from WorkoutPreviewContentHost. Both receive the same
 * MultiTypeModalBottomSheetState, so handlers on the main screen show payloads that the sheet body
 * then reads and renders. The activity-type state is shared by both sides too.
 */
package tech.torravel.walkfit.features.workout.preview

import android.content.Context
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.features.workout.preview.navigation.WorkoutPreviewNavigator

internal class ModalSheetContent(
    private val sheetState: MultiTypeModalBottomSheetState,
    private val modifier: Modifier,
    private val viewModel: WorkoutPreviewViewModel,
    private val navigator: WorkoutPreviewNavigator,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val mode: Int,
    private val activityTypeState: MutableState<WorkoutActivityType>,
    private val treadmillState: MutableState<WorkoutTreadmillData?>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        // ModalBottomSheetLayout takes the Material sheet state held inside the wrapper, while the
        // content classes receive the wrapper itself.
        val content = sheetState.bottomSheetState

        // Only the top corners of the sheet stay rounded
        val shape = MaterialTheme.shapes.medium.copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize
        )

        // Both content lambdas build their helper classes anew on each composition and invoke them
        // at once, so each acts like an inline composable call.
        ModalBottomSheetLayout(
            sheetContent = {
                BottomDialogContent(
                    sheetState = sheetState,
                    viewModel = viewModel,
                    navigator = navigator,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    mode = mode,
                    activityTypeState = activityTypeState
                )()
            },
            modifier = modifier,
            sheetState = content,
            sheetShape = shape,
            content = {
                WorkoutPreviewContentHost(
                    viewModel = viewModel,
                    treadmillState = treadmillState,
                    sheetState = sheetState,
                    activityTypeState = activityTypeState,
                    context = context
                )()
            }
        )
    }

}
