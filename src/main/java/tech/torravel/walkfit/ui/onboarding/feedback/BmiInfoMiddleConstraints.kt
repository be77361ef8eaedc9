/*
 * Places a middle item of a vertical stack with the same horizontal span as its neighbours: 28.dp
 * after the parent start to 16.dp before the image, with its top and bottom each 6.dp from the
 * items above and below.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BmiInfoMiddleConstraints(
    val imageReference: ConstrainedLayoutReference,
    val topReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(anchor = parent.start, margin = 28.dp)
            end.linkTo(anchor = imageReference.start, margin = 16.dp)
            top.linkTo(anchor = topReference.bottom, margin = 6.dp)
            // These two links, together with the neighbours linking back to this item, form the
            // chain that spaces the three items vertically.
            bottom.linkTo(anchor = bottomReference.top, margin = 6.dp)
        }
    }
}
