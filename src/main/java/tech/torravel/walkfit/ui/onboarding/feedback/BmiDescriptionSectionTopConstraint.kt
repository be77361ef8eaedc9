/*
 * A single shared constraint that pins an item to the parent's top-start corner, 8dp in from each
 * edge.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BmiDescriptionSectionTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 8.dp)
            top.linkTo(parent.top, margin = 8.dp)
        }
    }

}
