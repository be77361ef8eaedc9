/*
 * Maps a list index to the key of the item there, using WorkoutPreviewKeySelector on the stored
 * list.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

class WorkoutPreviewKeyProvider(
    private val list: PersistentList<WorkoutPreviewListItem>,
) : Function1<Int, Any> {

    private val keySelector = WorkoutPreviewKeySelector

    override fun invoke(p1: Int): Any {
        // An index outside the list throws.
        val item = list[p1]

        return keySelector(item)
    }
}
