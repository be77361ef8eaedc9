/*
 * Renders one split row: each item's title and its first and second values go into a workout info
 * list item, drawn in the list-items scope.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.WorkoutInfoListItem
import tech.torravel.walkfit.components_compose.WorkoutInfoListItemsScope
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

val FreeWalkActivitySplitsListLambda: @Composable WorkoutInfoListItemsScope.(item: WorkoutInfoItem) -> Unit =
    { item ->
        WorkoutInfoListItem(item.title, item.firstValue, item.secondValue)
    }
