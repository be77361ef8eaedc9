/*
 * Places an element 8.dp below the parent top, between the parent start and barReference with
 * 20.dp on each side; with no bottom link, its own height applies.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BmiProgressBarConstraints(
    val barReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(anchor = parent.start, margin = 20.dp)
            end.linkTo(anchor = barReference.start, margin = 20.dp)
            top.linkTo(anchor = parent.top, margin = 8.dp)
        }
    }
}
