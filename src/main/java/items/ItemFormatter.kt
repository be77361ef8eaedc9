package items

/**
 * Turns a picker item into the text the picker draws for it.
 */
fun interface ItemFormatter<in T> {
    fun format(item: T): String
}
