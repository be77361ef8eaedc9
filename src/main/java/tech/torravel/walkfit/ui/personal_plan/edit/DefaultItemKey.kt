/*
 * Ignores its single argument and returns null for any input.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

private object DefaultItemKey : Function1<Any?, Nothing?> {
    @Suppress("INAPPLICABLE_JVM_NAME")
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
