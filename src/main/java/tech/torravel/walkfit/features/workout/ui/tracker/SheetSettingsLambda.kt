/*
 * Fills the settings area of the tracker's sheet by passing the Settings state and the event
 * callback straight on to SheetSettings.
 */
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
 * The content of the sheet's settings area, shown while the sheet is open.
 */
@Composable
internal fun AnimatedVisibilityScope.SheetSettingsLambda(
    settings: WorkoutTrackerState.Data.Settings,
    onSettingsEvent: (event: WorkoutTrackerEvent) -> Unit
) {
    // fillMaxHeight comes before verticalScroll, so the scroll area is bounded by the sheet's
    // height and longer settings scroll inside it instead of growing it.
    SheetSettings(
        settings = settings,
        onAction = onSettingsEvent,
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    )
}
