/*
 * Orders workout list items so that Program items come before training plan category items. Items
 * of the same kind compare equal, so a stable sort keeps their order.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list

import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem

class WorkoutListItemComparator : Comparator<WorkoutListItem> {
    /**
     * Program maps to -1 and a category item to 0, so compareValues puts programs first.
     */
    override fun compare(o1: WorkoutListItem, o2: WorkoutListItem): Int = compareValues(
        a = when (o1) {
            is WorkoutListItem.Program -> -1
            is WorkoutListItem.TrainingPlanCategoryItem -> 0
        },
        b = when (o2) {
            is WorkoutListItem.Program -> -1
            is WorkoutListItem.TrainingPlanCategoryItem -> 0
        },
    )
}
