/*
 * Preview of PlanInfoBottomSheet with the same sample title, description and no-op click as the
 * first plan info preview. Only the textAlign argument differs, so the two renderings can be
 * compared side by side.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * Same sheet with the text centred.
 */
private val PlanInfoPreview2 = @Composable {
    PlanInfoBottomSheet(
        title = "Easy Start Level",
        description = "The first part is simple: all you have to do is to make walking a new part of your routine. You'll start with easy walking and gently progress to longer walks.",
        onClick = {},
        textAlign = TextAlign.Center,
    )
}
