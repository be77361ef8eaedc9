/*
 * Singleton ConstrainScope lambda that links the item's e and d anchors to those of scope.c and
 * hands its f anchor to linkVerticalAnchor.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.constraintlayout.compose.ConstrainScope
import tech.torravel.fitapps_compose_core.utils.linkVerticalAnchor

internal object IntensityPickerCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e.linkTo(scope.c.e)
        scope.d.linkTo(scope.c.d)
        linkVerticalAnchor(scope.f, scope.c.f, 0f, 6, scope)
    }
}
