/*
 * Maps a list index to the selector's result for the item at that index, and an out-of-range index
 * throws.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import tech.torravel.walkfit.ui.onboarding.weight.base.WeightPickerCallbacks

private class ItemsIndexMapper(
    private val selector: WeightPickerCallbacks,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    @Suppress("INAPPLICABLE_JVM_NAME")
    override fun invoke(p1: Int): Any? = selector.invoke(items[p1])
}
