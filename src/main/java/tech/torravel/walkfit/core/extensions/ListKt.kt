package tech.torravel.walkfit.core.extensions

/**
 * Returns a list of ranges from the source list where each range contains consecutive elements that satisfy the predicate.
 *
 * @return A list of pairs where each pair consists of the index of the first element of the range and the index of the last element of the range.
 */
inline fun <T> List<T>.consecutiveRangesWhere(predicate: (T) -> Boolean): List<Pair<Int, Int>> {
    // An empty list or no matching element gives an empty result.
    val ranges = mutableListOf<Pair<Int, Int>>()
    var rangeStart: Int? = null

    // Example: [1,0,1,1] with it == 1 gives (0,0) and (2,3), both ends inclusive.
    for ((index, element) in this.withIndex()) {
        val satisfiesCondition = predicate(element)

        if (satisfiesCondition && rangeStart == null) {
            rangeStart = index
        } else if (!satisfiesCondition && rangeStart != null) {
            // The element before the first failing one closes the range.
            val rangeEnd = index - 1
            ranges.add(Pair(rangeStart, rangeEnd))
            rangeStart = null
        }
    }

    // Add the last range if the condition was satisfied until the end of the list
    if (rangeStart != null) {
        val lastIndex = this.lastIndex
        ranges.add(Pair(rangeStart, lastIndex))
    }

    return ranges
}
