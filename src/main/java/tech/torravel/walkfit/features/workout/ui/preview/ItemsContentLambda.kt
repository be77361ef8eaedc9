/*
 * Turns a fixed list of preview items and a key function into a function from a list position to
 * that item's key.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem

internal class ItemsContentLambda(
    private val itemKeyProvider: (WorkoutPreviewListItem) -> Any,
    private val items: List<WorkoutPreviewListItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside 0 until items.size throws IndexOutOfBoundsException here.
        val item = items[index]
        return itemKeyProvider(item)
    }
}
