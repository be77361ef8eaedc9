/*
 * Wraps Unit in a click callback that does nothing when invoked.
 */
package tech.torravel.walkfit.ui.history.list

@JvmInline
private value class NoOpClickLambda(private val unit: Unit) : () -> Unit {
    @Suppress("EmptyFunctionBlock")
    override fun invoke() {
    }
}
