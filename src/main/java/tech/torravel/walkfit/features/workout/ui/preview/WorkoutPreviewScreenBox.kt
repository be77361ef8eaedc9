/*
 * Hosts the workout preview screen inside a modal bottom sheet layout. The sheet's content is
 * picked from the bottom sheet state's current content type, and the screen body from the view
 * model's state. The sheet shows one of three dialogs: a download failure, the workout info, or a
 * prompt to open the app settings after a refused permission. The screen body's callbacks build
 * action objects around the view model, the sheet state and the navigator, so taps can open the
 * sheet, start the workout or leave the screen. The same bottomSheetState drives the layout and
 * those actions, so any action that calls show or hide changes what this layout draws.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.permissions.MutablePermissionState
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.core_compose.LifecycleHistoryObservingState
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.preview.components.DownloadFailedBottomSheetContent
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutInfoBottomSheet
import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

/**
 * Box content of the preview screen: the sheet state, view model, navigator and permission state
 * come in as parameters, and it draws the preview screen inside a modal bottom sheet layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BoxScope.WorkoutPreviewScreenBox(
    bottomSheetState: MultiTypeModalBottomSheetState,
    modifier: Modifier,
    viewModel: WorkoutPreviewViewModel,
    navigator: WorkoutNavigator,
    activityTypeState: State<WorkoutActivityType>,
    scope: CoroutineScope,
    context: Context,
    lifecycleObserver: LifecycleHistoryObservingState,
    permissionState: MutablePermissionState,
    treadmillState: State<WorkoutTreadmillData?>,
) {
        // The sheet reuses the theme's medium shape with its two bottom corners set to zero, so
        // only the top corners are rounded. contentType must be null or a BottomDialogState,
        // because the as cast throws for any other type when the sheet content is composed.
        ModalBottomSheetLayout(
            modifier = modifier,
            sheetState = bottomSheetState.sheetState,
            sheetShape = MaterialTheme.shapes.medium.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize,
            ),
            sheetContent = {
                when (val sheetContent = bottomSheetState.contentType as BottomDialogState?) {
                    is BottomDialogState.DownloadInfo -> {
                        // Both buttons get action objects built around the same DownloadInfo value
                        // shown here. count and total come straight from its downloadedAmount and
                        // totalAmount.
                        DownloadFailedBottomSheetContent(
                            onStartAnywayClick = WorkoutPreviewStartAction(
                                sheetState = bottomSheetState,
                                viewModel = viewModel,
                                downloadInfo = sheetContent,
                                navigator = navigator,
                            ),
                            onTryAgainClick = WorkoutPreviewDialogAction(
                                sheetState = bottomSheetState,
                                viewModel = viewModel,
                                downloadInfo = sheetContent,
                            ),
                            workoutActivityType = activityTypeState.value,
                            count = sheetContent.downloadedAmount,
                            total = sheetContent.totalAmount,
                        )
                    }
                    is BottomDialogState.WorkoutInfo -> {
                        // Title and description are passed by position; the third argument, the
                        // dismiss callback, only hides the sheet.
                        WorkoutInfoBottomSheet(
                            sheetContent.title,
                            sheetContent.description,
                            { bottomSheetState.hide() },
                        )
                    }
                    // This case is reached when startWorkout finds the permission refused on
                    // Android 10 or later and shows OpenSettings on the sheet.
                    BottomDialogState.OpenSettings -> {
                        // The settings button hides the sheet, then starts ScreenLaunchedEffect, which
                        // opens the app settings screen and starts the workout once the screen
                        // resumes. Both buttons are debounced against repeated taps.
                        SimpleAlert(
                            title = stringResource(id = R.string.workout_preview_permission_settings_dialog_title),
                            subTitle = stringResource(id = R.string.workout_preview_permission_settings_dialog_msg),
                            secondButtonText = stringResource(id = R.string.workout_preview_permission_dismiss_dialog_btn),
                            firstButtonText = stringResource(id = R.string.workout_preview_permission_settings_dialog_btn),
                            onSecondButtonClick = { bottomSheetState.hide() }.debounce(),
                            onFirstButtonClick = {
                                bottomSheetState.hide()
                                ScreenLaunchedEffect(
                                    coroutineScope = scope,
                                    context = context,
                                    lifecycleState = lifecycleObserver,
                                    permissionState = permissionState,
                                    viewModel = viewModel,
                                    sheetState = bottomSheetState,
                                ).invoke()
                            }.debounce(),
                            orientations = ButtonsOrientations.Horizontal,
                        )
                    }
                    // With no content type the sheet has nothing to draw.
                    null -> Unit
                }
            },
        ) {
            // Each new value of the view model's state recomposes this body and picks one of the
            // branches below.
            val state by viewModel.state.collectAsState()

            when (val screenState = state) {
                // Nothing is drawn under the sheet until the view model moves to Data.
                WorkoutPreviewState.Initial -> Unit
                is WorkoutPreviewState.Data -> {
                    // Reading treadmillState here subscribes this body to treadmill changes; a
                    // null value is passed on unchanged.
                    val treadmillData = treadmillState.value
                    // The start button is enabled only while the screen is not loading, casting
                    // counts as enabled when it is connected or connecting, and selectedBlockIndex
                    // receives dailyProgressIncrease. The start and info actions are debounced
                    // against repeated taps, and onInfoClick becomes null when showInfoButton is
                    // false. Back cancels loading before it navigates. Each call to the routine,
                    // section or treadmill callback creates a new WorkoutPreviewActions with a
                    // fixed integer and invokes it with the tapped value.
                    WorkoutPreviewScreenContent(
                        title = screenState.workoutName,
                        progress = screenState.downloadingProgress,
                        summary = screenState.summary,
                        isButtonEnabled = !screenState.isLoading,
                        isChromeCastEnabled = screenState.chromeCastState.isConnectedOrConnecting(),
                        previewItems = screenState.items,
                        onButtonClick = WorkoutPreviewStartAction(scope, permissionState, viewModel, bottomSheetState).debounce(),
                        blocksEnabled = screenState.workoutBlocksEnabledData,
                        treadmillData = treadmillData,
                        onRoutineClick = { WorkoutPreviewActions(viewModel, 6).invoke(it) },
                        onSectionClick = { WorkoutPreviewActions(viewModel, 7).invoke(it) },
                        onCoolDownToggle = viewModel::enableCoolDownExercises,
                        onTreadmillSelected = { WorkoutPreviewActions(viewModel, 2).invoke(it) },
                        onBackClick = {
                            viewModel.cancelLoadingAction.invoke()
                            navigator.navigateBack()
                        },
                        onCastClick = { viewModel.chromeCastHelper.showCastDialog(context) },
                        chromeCastState = screenState.chromeCastState,
                        onWarmUpToggle = viewModel::enableWarmUpExercises,
                        selectedBlockIndex = screenState.dailyProgressIncrease,
                        onInfoClick = WorkoutPreviewDialogAction.WorkoutInfoAction(
                            viewModel = viewModel,
                            sheetState = bottomSheetState,
                            data = screenState,
                        ).debounce().takeIf { screenState.showInfoButton },
                    )
                }
            }
        }
}
