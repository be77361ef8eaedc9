/*
 * Centers a composable within a captured reference, passing a vertical bias of 0.65 to
 * centerWithin and leaving its other parameters at their defaults, then applies one dimension from
 * the Dimension companion.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.centerWithin

internal class ConstrainCenterFractionLambda(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerWithin(reference, verticalBias = 0.65f)
        constrainScope.h(Dimension.Companion.a())
    }
}
