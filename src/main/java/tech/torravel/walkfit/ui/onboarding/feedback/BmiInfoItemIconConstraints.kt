/*
 * Pins the icon to its parent's start and bottom edges; it holds no state, so one shared instance
 * is enough.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.constraintlayout.compose.ConstrainScope

internal object BmiInfoItemIconConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.start.linkTo(parent.start)
        constrainAs.bottom.linkTo(parent.bottom)
    }
}
