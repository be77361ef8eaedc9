/*
 * Pins a composable onto a captured reference by linking four of its anchors to the same-named
 * anchors of that reference. It then sets two dimensions from the Dimension companion.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToReferenceLambda(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(consrainScope: ConstrainScope) {
        consrainScope.e.linkTo(anchor = reference.e)
        consrainScope.d.linkTo(anchor = reference.d)
        consrainScope.f.linkTo(anchor = reference.f)
        // This is the only link with a margin, and the margin is negative at -16 dp; the other
        // three use linkTo's default of 0 dp.
        consrainScope.g.linkTo(anchor = reference.g, margin = (-16).dp)
        consrainScope.h(Dimension.Companion.a())
        consrainScope.f(Dimension.Companion.a())
    }
}
