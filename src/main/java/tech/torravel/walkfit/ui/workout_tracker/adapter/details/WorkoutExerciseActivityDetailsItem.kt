/*
 * Renders one WorkoutInfoItem as a WorkoutInfoRow in the given list scope, with its title as the
 * name, pace in the first column and calories in the second.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details

import androidx.compose.runtime.Composable

import tech.torravel.walkfit.components_compose.WorkoutInfoListItemsScope
import tech.torravel.walkfit.components_compose.WorkoutInfoRow

@Composable
fun WorkoutExerciseActivityDetailsListItem(
    scope: WorkoutInfoListItemsScope,
    item: WorkoutInfoItem,
) {
    scope.WorkoutInfoRow(
        name = item.title,
        firstColumnValue = item.firstValue,
        secondColumnValue = item.secondValue,
        null,
    )
}
