/*
 * Supplies a () -> Any whose every call throws NullPointerException, never returning.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

class BmiProgressSectionLayoutLambda : () -> Any {
    override fun invoke(): Any = throw NullPointerException()
}
