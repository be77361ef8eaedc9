/*
 * ConstrainScope lambda that places an element according to one IntensityLevel. It anchors the
 * element to scope.c's d or f side, or around a given center anchor. In every case it links g to
 * the reference's g with a 1 dp margin.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import tech.torravel.walkfit.models.user.enums.IntensityLevel

private class IntensityPickerLevelConstraint(
    private val level: IntensityLevel,
    private val center: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (level) {
            IntensityLevel.EASY -> scope.d.linkTo(scope.c.d)
            // Linking both sides to one anchor centres the element on that anchor.
            IntensityLevel.BALANCED -> {
                scope.d.linkTo(center)
                scope.f.linkTo(center)
            }

            IntensityLevel.HARD -> scope.f.linkTo(scope.c.f)
        }
        scope.g.linkTo(reference.g, 1.dp)
    }
}
