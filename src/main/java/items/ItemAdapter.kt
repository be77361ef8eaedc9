package items

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * The items of a ValuePicker and their texts. Each text is formatted once and then kept in
 * textCache by index; the picker measures texts off the main thread, so the cache is concurrent.
 */
class ItemAdapter<T>(
    items: List<T>,
    private val formatter: ItemFormatter<T>,
) {
    var items: List<T> = items
        private set

    /** The picker this adapter is attached to; set by ValuePicker.adapter. */
    var pickerReference: WeakReference<ValuePicker>? = null

    /** When true, the picker reports the item under its centre as soon as the adapter is set. */
    var notifySelectionOnAttach: Boolean = true

    var listener: ItemSelectedListener<T>? = null

    /** Index of the item under the picker's centre; -1 until the picker has picked one. */
    var selectedIndex: Int = -1

    val textCache: MutableMap<Int, String> = ConcurrentHashMap()

    /** The item under the picker's centre, or null before the picker has picked one. */
    val selected: T?
        get() = items.getOrNull(selectedIndex)

    /**
     * Replaces the items; the attached picker is given this adapter again so it measures and
     * scrolls over the new items. animate is taken for the callers' sake: the picker redraws at once.
     */
    fun setItems(items: List<T>, animate: Boolean) {
        this.items = items
        textCache.clear()
        selectedIndex = -1
        pickerReference?.get()?.adapter = this
    }

    /** Calls onSelectionChange with each item that comes under the picker's centre. */
    fun bindSelection(onSelectionChange: (T) -> Unit) {
        listener = ItemSelectedListener { onSelectionChange(it) }
    }

    /** The text of the item at index, or null when there is no item there. */
    fun getItemText(index: Int): String? {
        val item = items.getOrNull(index) ?: return null
        return formatter.format(item).also { textCache[index] = it }
    }
}
