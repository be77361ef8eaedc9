/*
 * Singleton constraint block that pins a composable's top to the parent's top, applies
 * linkToParent, and lets its width follow its content.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToParent

internal object ParentStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.linkToParent(scope.parent)
        scope.width = Dimension.wrapContent
    }

}
