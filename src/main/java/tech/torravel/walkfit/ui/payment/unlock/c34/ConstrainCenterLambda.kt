/*
 * A single stateless instance that centers a composable within its own parent via centerWithin, so
 * it needs no captured reference and every call site can share it.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.constraintlayout.compose.ConstrainScope
import tech.torravel.fitapps_compose_core.extensions.centerWithin

internal object ConstrainCenterLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerWithin(constrainScope.parent)
    }
}
