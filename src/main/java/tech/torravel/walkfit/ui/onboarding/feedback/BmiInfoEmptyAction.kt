/*
 * A no-argument callback whose invocation always throws NullPointerException.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

internal class BmiInfoEmptyAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
