// Stand-in for androidx.mediarouter:mediarouter (not served): MediaRouteSelector, the set of
// control categories that a route must support to be listed.
package androidx.mediarouter.media

class MediaRouteSelector private constructor(val controlCategories: List<String>) {

    fun hasControlCategory(category: String): Boolean = category in controlCategories

    val isEmpty: Boolean get() = controlCategories.isEmpty()

    override fun toString(): String = "MediaRouteSelector{ controlCategories=$controlCategories }"

    class Builder {
        private val categories = LinkedHashSet<String>()

        fun addControlCategory(category: String): Builder = apply { categories.add(category) }

        fun build(): MediaRouteSelector = MediaRouteSelector(categories.toList())
    }

    companion object {
        @JvmField
        val EMPTY = Builder().build()
    }
}
