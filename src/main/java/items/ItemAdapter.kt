package items

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * The items of a ValuePicker and their texts. Each text is formatted once and then kept in
 * textCache by index; the picker measures texts off the main thread, so the cache is concurrent.
 */
class ItemAdapter<T>(
    val items: List<T>,
    private val formatter: ItemFormatter<T>,
) {
    /** The picker this adapter is attached to; set by ValuePicker.adapter. */
    var pickerReference: WeakReference<ValuePicker>? = null

    /** When true, the picker reports the item under its centre as soon as the adapter is set. */
    var notifySelectionOnAttach: Boolean = true

    var listener: ItemSelectedListener<T>? = null

    /** Index of the item under the picker's centre; -1 until the picker has picked one. */
    var selectedIndex: Int = -1

    val textCache: MutableMap<Int, String> = ConcurrentHashMap()

    /** The text of the item at index, or null when there is no item there. */
    fun getItemText(index: Int): String? {
        val item = items.getOrNull(index) ?: return null
        return formatter.format(item).also { textCache[index] = it }
    }
}
