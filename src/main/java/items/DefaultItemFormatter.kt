package items

/**
 * Draws each item as its toString() text.
 */
object DefaultItemFormatter : ItemFormatter<Any?> {
    override fun format(item: Any?): String = item.toString()
}
