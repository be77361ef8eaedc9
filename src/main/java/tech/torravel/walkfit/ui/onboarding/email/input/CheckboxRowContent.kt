/*
 * Composable content that draws a checkbox inside a ConstraintLayout, positioned by
 * CheckboxAnchorConstraint and bound to a shared Boolean state. The checked value is read from
 * that state on each recomposition, and toggles write back through CheckedChangeListener.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class CheckboxRowContent(
    private val layoutScope: ConstraintLayoutScope,
    private val emailRef: ConstrainedLayoutReference,
    private val checkboxRef: ConstrainedLayoutReference,
    private val checkedState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The listener is remembered without keys, so it keeps the checkedState captured on first
        // composition.
        Checkbox(
            modifier = with(layoutScope) {
                // The constraint object is remembered per checkboxRef, so a new one is built only
                // when that reference changes.
                Modifier.constrainAs(emailRef, remember(checkboxRef) { CheckboxAnchorConstraint(checkboxRef) })
            },
            checked = checkedState.value,
            onCheckedChange = remember { CheckedChangeListener(checkedState) })
    }

}
