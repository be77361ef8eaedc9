package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.runtime.Composable

/**
 * Same sheet with descriptionMaxLines set to 3, so the long sample text is cut to three lines.
 */
private val PlanInfoPreview2 = @Composable {
    PlanInfoBottomSheet(
        title = "Easy Start Level",
        description = "The first part is simple: all you have to do is to make walking a new part of your routine. You'll start with easy walking and gently progress to longer walks.",
        onDismissRequest = {},
        descriptionMaxLines = 3,
    )
}
