/*
 * Centres an element vertically on anchorReference by linking both its top and bottom to the
 * anchor's edges, and pins its end 20.dp from the parent end.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BmiProgressAnchorConstraints(
    val anchorReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor = anchorReference.top)
            bottom.linkTo(anchor = anchorReference.bottom)
            end.linkTo(anchor = parent.end, margin = 20.dp)
        }
    }
}
