/*
 * Preview of PlanInfoBottomSheet with a sample title and a multi-sentence description, a no-op
 * click handler and the sheet's default text alignment.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.runtime.Composable

private val PlanInfoPreview1 = @Composable {
    PlanInfoBottomSheet(
        title = "Easy Start Level",
        description = "The first part is simple: all you have to do is to make walking a new part of your routine. You'll start with easy walking and gently progress to longer walks.",
        onClick = {},
    )
}
