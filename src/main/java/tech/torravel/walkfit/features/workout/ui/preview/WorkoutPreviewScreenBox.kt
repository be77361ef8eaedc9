package tech.torravel.walkfit.features.workout.ui.preview

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
 * Box content lambda held as a class, so the sheet state, view model, navigator and permission
 * state come in through the constructor; invoking it draws the preview screen inside a modal
 * bottom sheet layout.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class WorkoutPreviewScreenBox(
    private val bottomSheetState: MultiTypeModalBottomSheetState,
    private val modifier: Modifier,
    private val viewModel: WorkoutPreviewViewModel,
    private val navigator: WorkoutNavigator,
    private val activityTypeState: MutableState<WorkoutActivityType>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val lifecycleObserver: LifecycleHistoryObservingState,
    private val permissionState: MutablePermissionState,
    private val treadmillState: MutableState<WorkoutTreadmillData>,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope, ) {
        // The medium theme shape is kept with its bottom corners set to zero, so only the top edge
        // is rounded. The sheet body switches on contentType cast to BottomDialogState?; any other
        // non-null type throws ClassCastException.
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
                        // Both actions get the same sheet state and this DownloadInfo instance,
                        // and the counts are read from that same instance.
                        DownloadFailedBottomSheetContent(
                            onStartWorkout = tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewStartAction(
                                bottomSheetState = bottomSheetState,
                                downloadInfo = sheetContent,
                                navigator = navigator,
                            ),
                            onDialogDismissed = tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewDialogAction(
                                bottomSheetState = bottomSheetState,
                                downloadInfo = sheetContent,
                            ),
                            activityType = activityTypeState.value,
                            downloadedWorkoutsAmount = sheetContent.downloadedAmount,
                            totalWorkoutsAmount = sheetContent.totalAmount,
                        )
                    }
                    is BottomDialogState.WorkoutInfo -> {
                        // Closing only hides the sheet; no event reaches the view model.
                        WorkoutInfoBottomSheet(
                            sheetContent.title,
                            sheetContent.description,
                            { bottomSheetState.hide() },
                        )
                    }
                    // OpenSettings is matched by equality, not with is, because it is a single
                    // object.
                    BottomDialogState.OpenSettings -> {
                        // The settings button hides the sheet, opens the app settings screen, then
                        // registers launchEffectOnScreen with an action that posts
                        // OpenMotionPermissionsSettings with isIndoorFirstStart false when
                        // required permissions are missing. Nothing runs when they are gained.
                        // Both buttons are debounced against repeated taps.
                        SimpleAlert(
                            title = stringResource(id = R.string.workout_preview_permission_settings_dialog_title),
                            message = stringResource(id = R.string.workout_preview_permission_settings_dialog_msg),
                            dismissButtonText = stringResource(id = R.string.workout_preview_permission_dismiss_dialog_btn),
                            titleButtonText = stringResource(id = R.string.workout_preview_permission_settings_dialog_btn),
                            onDismissButtonClicked = { bottomSheetState.hide() }.debounce(),
                            onTitleButtonClicked = {
                                bottomSheetState.hide()
                                context.startActivityWithNotExportedKeyExtraCheck(context.createAppSettingsIntent())
                                launchEffectOnScreen(
                                    scope = scope,
                                    context = context,
                                    historyObserving = lifecycleObserver,
                                    permissionState = permissionState,
                                    missingRequiredPermissionsAction = {
                                        viewModel.postEvent(
                                            WorkoutPreviewEvent.OpenMotionPermissionsSettings(
                                                isIndoorFirstStart = false
                                            )
                                        )
                                    },
                                    permissionsGainedAction = null
                                )
                            }.debounce(),
                            titleButtonOrientation = ButtonsOrientations.Horizontal,
                        )
                    }
                    // With no content type the sheet body stays empty.
                    null -> Unit
                }
            },
        ) {
            // collectAsState recomposes this content each time the view model emits a new state.
            val state by viewModel.state.collectAsState()

            when (val screenState = state) {
                // Nothing is drawn until the first Data state arrives.
                WorkoutPreviewState.Initial -> Unit
                is WorkoutPreviewState.Data -> {
                    // The treadmill choice comes from screen-owned state, not from the view model
                    // state, and is read again on each recomposition.
                    val treadmillData = treadmillState.value
                    // The start click runs on scope because the permission request suspends.
                    // Debounce keeps rapid taps from starting the workout twice.
                    WorkoutPreviewScreenContent(
                        workoutTitle = screenState.workoutName,
                        showTitle = screenState.downloadingProgress,
                        summaryData = screenState.summary,
                        isCastingSupported = screenState.isLoading,
                        isButtonEnabled = screenState.showInfoButton,
                        workoutParts = screenState.workoutParts,
                        onStartWorkoutClick = {
                            scope.launch { startWorkout(permissionState, viewModel, bottomSheetState) }
                        }.debounce(),
                        blocksEnabledData = screenState.blocksEnabledData,
                        treadmillData = treadmillData,
                        onBackClick = viewModel.navigateBack(),
                        onPartClick = { viewModel.workoutPreviewAction(it) },
                        onTreadmillSelected = { viewModel.workoutTreadmillAction(it) },
                        startWorkoutOnCurrentDay = { viewModel.startWorkoutOnCurrentDay() },
                        onButtonClick = tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewDialogAction(
                            bottomDialogState = bottomSheetState,
                            bottomDialogContent = screenState,
                        ).debounce(),
                        onSettingsClick = viewModel.onReminderListClick(context = context).debounce(),
                        chromeCastState = screenState.chromeCastState,
                        onCastClick = viewModel.openChromeCastPage(),
                        indoorDescriptionResId = screenState.indoorDescriptionResId,
                    )
                }
            }
        }
    }
}
