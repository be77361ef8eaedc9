/*
 * Parameterless action whose invocation always throws a NullPointerException.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

class ConstraintLayoutPlaceholderAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }

}
