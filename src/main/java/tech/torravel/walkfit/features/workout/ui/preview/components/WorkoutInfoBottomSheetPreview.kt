/*
 * Shows WorkoutInfoBottomSheet with a fixed title and a multi-sentence description, with an empty
 * click handler.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable

/**
 * The long description text shows how the sheet lays out a lengthy body.
 */
private val WorkoutInfoBottomSheetPreview: @Composable () -> Unit = {
    WorkoutInfoBottomSheet(
        title = "HIIT Walking",
        description = "This is a workout with a variety of walking paces, typically alternating between intervals of moderate effort and comfortably hard intervals. As you progress through your plan, the harder intervals will increase in duration. This workout helps you to adapt to continuous walking at a faster speed.",
        onClick = { },
    )
}
