/*
 * Invoking this lambda always throws NullPointerException and returns nothing.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

class ConstraintLayoutInlinedLambda : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
