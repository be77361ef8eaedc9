/*
 * Constraint block for the title: its top aligns with the icon's top, its start sits 8dp after the
 * icon's end, and its end stays 16dp inside the parent's end.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class BmiTitleConstraints(
    private val iconReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with (constrainScope) {
            top.linkTo(iconReference.top)
            start.linkTo(iconReference.end, margin = 8.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
