/*
 * A composable lambda that throws NullPointerException whenever it is invoked, before it emits
 * anything.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.Composable

class ConstraintLayoutContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
