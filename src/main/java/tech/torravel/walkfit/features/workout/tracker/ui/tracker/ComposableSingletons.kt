/*
 * Holds fixed composable lambdas that render parts of the workout tracker screen with hard-coded
 * sample state instead of live data. Each lambda builds its WorkoutTrackerState pieces inline and
 * passes no-op callbacks, so nothing drawn can change its own inputs. sheetPreviewLambda reuses
 * boxWithConstraintsLambda by running it inside BoxWithConstraints, which supplies the maxHeight
 * that the sheet needs.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutExerciseDetailItem
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

/**
 * The suppression covers lambdas whose receiver goes unused, such as the AnimatedVisibilityScope
 * in progressLambda; the opt-in is needed for BottomSheetValue and rememberBottomSheetState.
 */
@Suppress("UnusedReceiverParameter")
@OptIn(ExperimentalMaterialApi::class)
object ComposableSingletons {
    /**
     * updateTransition is given a constant false target, so the video transition never moves; with
     * scroll percent 0 and a scrollToPage that does nothing, the content stays in the VideoPlayer
     * state.
     */
    val videoPlayerLambda: @Composable () -> Unit = {
        MainScreenContent(
            videoState = updateTransition(targetState = false),
            pagerState = WorkoutTrackerState.Data.Main.VideoPlayer,
            pagerScrollPercentState = 0,
            scrollToPage = {},
        )
    }

    /**
     * The pager gets three items in the order Details, Progress, Map; Details holds one metric
     * exercise with pace 2.0 and calories passed as the string "0.24", while video preview is off
     * and GPS is on.
     */
    val pagerLambda: @Composable () -> Unit = {
        MainScreenContent(
            videoState = updateTransition(targetState = false),
            pagerState = WorkoutTrackerState.Data.Main.Pager(
                pagerItems = persistentListOf(
                    WorkoutTrackerState.Data.Main.Pager.PagerItem.Details(
                        exercises = persistentListOf(
                            WorkoutExerciseDetailItem(
                                order = 1,
                                name = "Test exercise",
                                paceValue = WorkoutExerciseDetailItem.PaceValue.Data(
                                    value = 2.0,
                                    units = Units.METRIC,
                                ),
                                calories = "0.24",
                            )
                        )
                    ),
                    WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress,
                    WorkoutTrackerState.Data.Main.Pager.PagerItem.Map,
                ),
                showVideoPreview = false,
                gpsEnabled = true,
            ),
            pagerScrollPercentState = 0,
            scrollToPage = {},
        )
    }

    /**
     * maxHeight comes from the BoxWithConstraintsScope receiver, so this lambda only works when
     * called as BoxWithConstraints content. The sheet is remembered as Expanded, with a 178 dp
     * minimum height, exercise 1 of blocks 2, 3 and 1, and all controls enabled during a workout
     * in progress.
     */
    val boxWithConstraintsLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        SheetContent(
            maxHeight = maxHeight,
            resultingMinHeight = 178f.dp,
            bottomSheetState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberBottomSheetState(
                    initialValue = BottomSheetValue.Expanded
                )
            ),
            progressState = WorkoutTrackerState.Data.Progress(
                probabilityToControlWorkout = 0.5f,
                currentExercise = 1,
                trainingsBlocks = persistentListOf(2f, 3f, 1f),
            ),
            controlsState = WorkoutTrackerState.Data.Controls.Active(
                areControlsEnabled = true,
                areSettingsEnabled = true,
                isWorkoutInProgress = true,
            ),
            settingsState = WorkoutTrackerState.Data.Settings(
                autoVideoEnabled = true,
                gpsSettings = WorkoutTrackerState.Data.Settings.GpsSetting(
                    gpsEnabled = true,
                    isGpsTrackingOnMapVisible = true,
                    gpsAccuracy = GpsAccuracy.HIGH,
                    gpsUpdateFrequency = GpsUpdateFrequency.HIGH,
                ),
            ),
            pagerScrollProgress = {},
        )
    }

    /**
     * Supplies the BoxWithConstraints scope that boxWithConstraintsLambda reads maxHeight from.
     */
    val sheetPreviewLambda: @Composable () -> Unit = {
        BoxWithConstraints(content = boxWithConstraintsLambda)
    }

    /**
     * Draws only a full-width, 100 dp gray box at 60 percent alpha labelled "Progress"; the
     * AnimatedVisibilityScope receiver is never used.
     */
    val progressLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Placeholder(
            backgroundColor = Color.Gray.copy(alpha = 0.6f),
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            text = "Progress",
        )
    }

    /**
     * The settings match those used in boxWithConstraintsLambda. Because the state is a constant
     * and autoVideoSwitchChanged ignores its input, the auto-video switch always shows as enabled.
     */
    val settingsLambda: @Composable () -> Unit = {
        SettingsSheetContent(
            settingsState = WorkoutTrackerState.Data.Settings(
                autoVideoEnabled = true,
                gpsSettings = WorkoutTrackerState.Data.Settings.GpsSetting(
                    gpsEnabled = true,
                    isGpsTrackingOnMapVisible = true,
                    gpsAccuracy = GpsAccuracy.HIGH,
                    gpsUpdateFrequency = GpsUpdateFrequency.HIGH
                ),
            ),
            autoVideoSwitchChanged = {},
        )
    }
}
