/*
 * Returns an item's key, giving each lazy-list entry a stable identity across list changes.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

object WorkoutPreviewKeySelector : Function1<WorkoutPreviewListItem, Any> {
    override fun invoke(p1: WorkoutPreviewListItem): Any {
        return p1.key
    }
}
