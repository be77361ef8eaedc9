package items

/**
 * Told the item that came under the picker's centre.
 */
fun interface ItemSelectedListener<T> {
    fun onItemSelected(item: T)
}
