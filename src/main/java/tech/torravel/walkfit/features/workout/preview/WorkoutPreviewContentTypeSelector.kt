/*
 * Returns an item's kind as its lazy-list content type, grouping rows of the same kind.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

object WorkoutPreviewContentTypeSelector : Function1<WorkoutPreviewListItem, Any> {
    override fun invoke(p1: WorkoutPreviewListItem): Any {
        return p1.kind
    }
}
