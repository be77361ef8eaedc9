package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * The settings are fixed when this instance is built, so new settings need a new instance.
 */
internal class SheetSettingsLambda(
    private val settings: WorkoutTrackerState.Data.Settings,
    private val onSettingsEvent: (event: WorkoutTrackerEvent) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The content fills the height and scrolls when it is taller than the sheet. The scroll
        // position is remembered across recompositions.
        SettingsContent(
            settings = settings,
            onSettingsEvent = onSettingsEvent,
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        )
    }
}
