/*
 * A no-argument block whose every call throws NullPointerException, so it never returns.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

internal class InlineConstraintBlock : Function0<Nothing?> {
    override operator fun invoke(): Nothing? {
        throw NullPointerException()
    }
}
