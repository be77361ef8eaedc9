/*
 * ConstrainScope lambda that places an item against a given reference, linking e with a 7 dp
 * margin, d with 4 dp and f with no margin.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IntensityPickerLabelConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e.linkTo(reference.e, 7.dp)
        scope.d.linkTo(reference.d, 4.dp)
        scope.f.linkTo(reference.f)
    }
}
