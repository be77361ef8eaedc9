package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.runtime.Composable

@Composable
internal fun IndoorWorkoutItemPreview() {
    // Both callbacks do nothing, so taps in the preview have no effect.
    val onClick = {}
    val onInfoClick = {}
    // The preview has no sample item, so the call fails on the missing item.
    IndoorWorkoutItem(null!!, onClick, onInfoClick)
}
