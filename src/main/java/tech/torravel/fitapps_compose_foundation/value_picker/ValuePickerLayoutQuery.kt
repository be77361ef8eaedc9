package tech.torravel.fitapps_compose_foundation.value_picker

import android.util.Range
import kotlin.math.floor

/**
 * Values derived from a value picker state: the offset range spanned by the items that match the
 * predicate, the index of the centered item and the centered item itself.
 */
@Suppress("unused", "unchecked_cast")
private class ValuePickerLayoutQuery<T>(
    private val state: ValuePickerStateImpl<T>,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // Offsets of the first and the last item that match the predicate.
                with(state) {
                    if (items.isEmpty()) {
                        return@with null
                    }

                    // The loop walks back from the end. After previous(), nextIndex() is the index
                    // of that element, and endIndex stays -1 if nothing matches.
                    val itemIterator = items.listIterator(items.size)
                    val itemPredicate = predicate
                    var endIndex = -1
                    while (itemIterator.hasPrevious()) {
                        if (itemPredicate(itemIterator.previous())) {
                            endIndex = itemIterator.nextIndex()
                            break
                        }
                    }

                    if (endIndex == -1) {
                        return@with null
                    }

                    val stepPx = itemHeight
                    // For example, with height 40 and matches only at 2 and 3, the range is
                    // 80..120. Range.create rejects a lower bound above the upper, so there is no
                    // range when no item matches.
                    Range.create(
                        items.takeWhile { !itemPredicate(it) }.size * stepPx,
                        endIndex.toFloat() * stepPx,
                    ) as Range<Float>
                }
            }

            1 -> {
                // Resolve the index of the item shown in the centered (selected) position.
                with(state) {
                    if (items.isEmpty()) {
                        return@with -1
                    }
                    // Adding half a height rounds to the nearest item: with height 40, offset 59
                    // gives 1 and 61 gives 2. floor maps offset -30 to -1, not 0.
                    floor((itemHeight / 2 + currentOffset()) / itemHeight).toInt()
                }
            }

            else -> {
                // The currently centered item, or null when there is none.
                with(state) {
                    // getOrNull turns -1 or any out-of-range index into null.
                    items.getOrNull(centeredIndex())
                }
            }
        }
    }
}
