package tech.torravel.walkfit.ui.payment.unlock.c34

/**
 * Placeholder lambda that always fails when invoked.
 */
object ConstraintLayoutStubLambda : Function0<Unit> {
    /**
     * Every call throws NullPointerException, so this must never be invoked.
     */
    override fun invoke() {
        throw NullPointerException()
    }
}
