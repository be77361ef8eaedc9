/*
 * Places the first item of a vertical stack 12.dp below the parent top and 6.dp above
 * bottomReference, spanning from 28.dp after the parent start to 16.dp before the image.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BmiInfoTextConstraints(
    val imageReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(anchor = parent.start, margin = 28.dp)
            end.linkTo(anchor = imageReference.start, margin = 16.dp)
            top.linkTo(anchor = parent.top, margin = 12.dp)
            bottom.linkTo(anchor = bottomReference.top, margin = 6.dp)
        }
    }
}
