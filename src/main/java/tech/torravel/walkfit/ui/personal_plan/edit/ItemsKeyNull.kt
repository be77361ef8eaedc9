/*
 * Returns null for every index, but reads the item first, so an out-of-range index throws.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

@kotlin.jvm.JvmInline
private value class ItemsKeyNull(
    private val items: List<Any?>
) : Function1<Int, Nothing?> {
    @Suppress("INAPPLICABLE_JVM_NAME")
    override fun invoke(p1: Int): Nothing? {
        items[p1]
        return null
    }
}
