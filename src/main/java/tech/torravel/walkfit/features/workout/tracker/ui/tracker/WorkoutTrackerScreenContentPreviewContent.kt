/*
 * Renders WorkoutTrackerScreenContent in an Android Studio Compose preview using one fixed,
 * hand-built WorkoutTrackerState.Data, with no view model or GPS involved. The sample state runs
 * one way: it is built once in the preview function and passed straight into the screen. The
 * screen's sheet states are created fresh in the same composition, and user events go nowhere, so
 * the preview shows a single static frame of an active workout.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutExerciseDetailItem
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

/**
 * The preview tooling needs this function to take no parameters, so every input the screen needs
 * is built inside it.
 */
@Preview
@Composable
internal fun WorkoutTrackerScreenContentPreview() {
    // The sample turns every option on: all three control buttons are enabled, and every settings
    // toggle is set to true with HIGH GPS values. The pager lists all three item kinds (Details,
    // Progress, Map), with showDetails false and showMap true. Changing this one object changes
    // everything the preview displays.
    val contentData = WorkoutTrackerState.Data(
        progress = WorkoutTrackerState.Data.Progress(
            dailyGpsProgress = 0.5f,
            elapsedTime = 1,
            splits = persistentListOf(2.0f, 3.0f, 1.0f)
        ),
        controls = WorkoutTrackerState.Data.Controls.Active(
            isAbortEnabled = true,
            isPauseEnabled = true,
            isResumeEnabled = true
        ),
        settings = WorkoutTrackerState.Data.Settings(
            isMapTypeSettingsEnabled = true,
            gpsSettings = WorkoutTrackerState.Data.Settings.GpsSetting(
                isGpsAutoPauseEnabled = true,
                isHeadsetInUseEnabled = true,
                accuracy = GpsAccuracy.HIGH,
                updateFrequency = GpsUpdateFrequency.HIGH
            )
        ),
        mainPager = WorkoutTrackerState.Data.Main.Pager(
            pagerItems = persistentListOf(
                WorkoutTrackerState.Data.Main.Pager.PagerItem.Details(
                    items = persistentListOf(
                        WorkoutExerciseDetailItem(
                            textRes = 1,
                            contentDescription = "Test exercise",
                            value = WorkoutExerciseDetailItem.PaceValue.Data(
                                pace = 2.0,
                                unit = Units.METRIC
                            ),
                            iconUrl = "0.24"
                        )
                    )
                ),
                WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress,
                WorkoutTrackerState.Data.Main.Pager.PagerItem.Map
            ),
            showDetails = false,
            showMap = true
        ),
        isResumeOrPauseErrorOccurred = false
    )

    // The empty onEvent lambda drops every UI event. Both sheet states come from remember-style
    // calls, so they must stay inside this composable.
    WorkoutTrackerScreenContent(
        data = contentData,
        onEvent = {},
        multiTypeModalBottomSheetState = rememberMultiTypeModalBottomSheetState(null),
        bottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    )
}
