/*
 * Holds one shared composable lambda that draws a WorkoutInfoItem as a list row, passing its title
 * and two values straight to WorkoutInfoListItem.
 */
package tech.torravel.walkfit.ui.workout.adapter.details

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.WorkoutInfoListItem
import tech.torravel.walkfit.components_compose.WorkoutInfoListItemsScope

internal val detailsComposable: @Composable WorkoutInfoListItemsScope.(WorkoutInfoItem) -> Unit =
    { data ->
        WorkoutInfoListItem(
            title = data.title,
            firstValue = data.firstValue,
            secondValue = data.secondValue,
        )
    }
