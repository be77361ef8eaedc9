/*
 * Maps a list index to that item's content type by applying WorkoutPreviewContentTypeSelector to
 * the stored list.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

class WorkoutPreviewContentTypeProvider(
    private val list: PersistentList<WorkoutPreviewListItem>,
) : Function1<Int, Any> {

    private val contentTypeSelector = WorkoutPreviewContentTypeSelector

    override fun invoke(p1: Int): Any {
        // The index must fall within the list given at construction.
        val item = list[p1]

        return contentTypeSelector(item)
    }
}
