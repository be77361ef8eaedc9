/*
 * Places the last item of a vertical stack: it sits between 28.dp after the parent start and 16.dp
 * before the image, starts 6.dp under topReference, and ends 12.dp above the parent bottom, which
 * closes the stack.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BmiInfoIconConstraints(
    val imageReference: ConstrainedLayoutReference,
    val topReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(anchor = parent.start, margin = 28.dp)
            end.linkTo(anchor = imageReference.start, margin = 16.dp)
            top.linkTo(anchor = topReference.bottom, margin = 6.dp)
            bottom.linkTo(anchor = parent.bottom, margin = 12.dp)
        }
    }
}
