/*
 * Shows the settings sheet content at full available height with vertical scrolling. It is an
 * extension on AnimatedVisibilityScope, so it can only be called inside an animated visibility
 * content block.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun AnimatedVisibilityScope.AnimatedSettingsContent(
    settings: WorkoutTrackerState.Data.Settings,
    onEvent: (WorkoutTrackerEvent) -> Unit,
) {
    // fillMaxHeight comes before verticalScroll, so the scroll container takes the full height and
    // any content taller than that scrolls. rememberScrollState keeps the position across
    // recompositions.
    SettingsSheetContent(
        settings = settings,
        onEvent = onEvent,
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(state = rememberScrollState()),
    )
}
