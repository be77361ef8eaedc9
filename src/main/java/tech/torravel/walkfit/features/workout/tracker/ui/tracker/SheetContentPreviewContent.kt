/*
 * Previews the whole tracker sheet with an active, resumed workout. Music is on, the previous
 * exercise is unavailable, voice coach is off, there are no progress settings or sounds, and all
 * events are ignored.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.ThemedSheetSurface
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun SheetContentPreview() {
    ThemedSheetSurface {
        // BoxWithConstraints supplies maxHeight, which becomes expandedHeight, so the expanded
        // height equals the preview's available height while peekHeight stays 0.dp.
        BoxWithConstraints {
            // The settings list is empty, so selectedSettingIndex 0 refers to no entry, and the
            // progress has a null targetType with targetValue 0.
            SheetContent(
                peekHeight = 0.dp,
                expandedHeight = maxHeight,
                sheetState = rememberBottomSheetScaffoldState(),
                progress = WorkoutTrackerState.Data.Progress(
                    isReady = false,
                    settings = emptyList(),
                    selectedSettingIndex = 0,
                    targetType = null,
                    targetValue = 0,
                ),
                controls = WorkoutTrackerState.Data.Controls.Active(
                    isResumed = true,
                    canStartPreviousExercise = false,
                    isMusicEnabled = true,
                ),
                settings = WorkoutTrackerState.Data.Settings(
                    voiceCoachMode = VoiceCoachMode.Off,
                    sounds = emptyList(),
                    selectedSound = 0,
                ),
                onEvent = {},
            )
        }
    }
}
