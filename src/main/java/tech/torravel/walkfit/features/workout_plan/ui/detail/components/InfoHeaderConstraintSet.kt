/*
 * Builds the ConstraintLayout rules for a detail header with three children looked up by layout
 * id: a preview image pinned to the top and spanning the width, a back button at top-start and an
 * info button at top-end. Both buttons sit topMargin below the parent's top. isHidden only
 * controls whether the info button is drawn.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Visibility

/**
 * The returned object is what a ConstraintSet builder runs. variant only picks a when branch, and
 * the Float topMargin is turned into dp for both buttons.
 */
fun DetailLambda(variant: Int, topMargin: Float, isHidden: Boolean) = object : Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstraintSetScope) { when (variant) {

        0 -> scope.run {
            // These ids must match the layoutId modifiers on the children inside the
            // ConstraintLayout; a child whose id differs gets no constraints.
            val backButtonReference = createRefFor("back_button")
            val previewImageReference = createRefFor("preview_image")
            val infoButtonReference = createRefFor("info_button")

            constrain(previewImageReference) {
                // Linking start and end to the parent centers the image horizontally.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(backButtonReference) {
                start.linkTo(parent.start)
                top.linkTo(parent.top, margin = topMargin.dp)
            }
            constrain(infoButtonReference) {
                end.linkTo(parent.end)
                top.linkTo(parent.top, margin = topMargin.dp)
                // Invisible keeps the button measured and placed but not drawn, unlike Gone.
                visibility = if (isHidden) {
                    Visibility.Invisible
                } else {
                    Visibility.Visible
                }
            }
        }

        else -> scope.run {
            val backButtonReference = createRefFor("back_button")
            val previewImageReference = createRefFor("preview_image")
            val infoButtonReference = createRefFor("info_button")

            constrain(previewImageReference) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(backButtonReference) {
                start.linkTo(parent.start)
                top.linkTo(parent.top, margin = topMargin.dp)
            }
            constrain(infoButtonReference) {
                end.linkTo(parent.end)
                top.linkTo(parent.top, margin = topMargin.dp)
                visibility = if (isHidden) {
                    Visibility.Invisible
                } else {
                    Visibility.Visible
                }
            }
        }
    } }
}
