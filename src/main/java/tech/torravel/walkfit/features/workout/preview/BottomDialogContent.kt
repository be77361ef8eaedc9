/*
 * Renders the body of the shared modal bottom sheet by reading the payload last shown on the sheet
 * state and choosing the matching composable. A DownloadInfo payload yields the download-failed
 * content, with retry and dismiss callbacks built anew on every recomposition. A WorkoutInfo
 * payload yields the info sheet, whose dismiss callback is remembered per sheet state. Any other
 * payload, including none, draws nothing.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.preview.components.DownloadFailedBottomSheetContent
import tech.torravel.walkfit.features.workout.preview.components.WorkoutInfoBottomSheet
import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState
import tech.torravel.walkfit.features.workout.preview.navigation.WorkoutPreviewNavigator

/**
 * Holds the navigator, colors and mode only to forward them unchanged to the retry callback. The
 * activity type is read from its state each time the sheet composes.
 */
internal class BottomDialogContent(
    private val sheetState: MultiTypeModalBottomSheetState,
    private val viewModel: WorkoutPreviewViewModel,
    private val navigator: WorkoutPreviewNavigator,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val mode: Int,
    private val activityTypeState: State<WorkoutActivityType>,
) {

    @Composable
    operator fun invoke() {
        // A payload of any type other than BottomDialogState would make this cast throw. Null
        // passes the nullable cast and reaches the else branch, which leaves the sheet body empty.
        val content = sheetState.currentContent as BottomDialogState?
        when (content) {
            is BottomDialogState.DownloadInfo -> DownloadFailedBottomSheetContent(
                downloadedWorkouts = content.downloadedAmount,
                totalWorkouts = content.totalAmount,
                onRetry = DownloadFailedRetry(
                    sheetState = sheetState,
                    viewModel = viewModel,
                    dialogState = content,
                    navigator = navigator,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    mode = mode
                ),
                onDismiss = DownloadFailedDismiss(
                    sheetState,
                    viewModel,
                    content
                ),
                currentActivityType = activityTypeState.value
            )

            is BottomDialogState.WorkoutInfo -> WorkoutInfoBottomSheet(
                title = content.title,
                info = content.description,
                onDismiss = remember(sheetState) { WorkoutInfoDismiss(sheetState) }
            )

            else -> Unit
        }
    }

}
