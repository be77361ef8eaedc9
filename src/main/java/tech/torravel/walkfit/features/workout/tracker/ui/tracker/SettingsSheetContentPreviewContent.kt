/*
 * Renders the settings sheet in a themed surface with fixed sample settings and an event handler
 * that does nothing, for previewing.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun SettingsSheetContentPreview() {
    ThemedSurface {
        // The sound list is empty, so selectedSound 0 points at no entry.
        SettingsSheetContent(
            settings = WorkoutTrackerState.Data.Settings(
                voiceCoachMode = VoiceCoachMode.NoCalories,
                sounds = emptyList(),
                selectedSound = 0,
            ),
            onEvent = {},
        )
    }
}
