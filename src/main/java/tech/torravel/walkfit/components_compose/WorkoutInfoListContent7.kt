/*
 * Holds a row lambda for lists of WorkoutInfoListLambda7TestItem, built the same way as
 * WorkoutInfoListContent1. It draws one WorkoutInfoRow for each item, with fixed first and second
 * values and the item's string form in the title.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ObjectPropertyName")
internal object WorkoutInfoListContent7 {

    @JvmField
    val instance: @Composable WorkoutInfoListItemsScope.(WorkoutInfoListLambda7TestItem) -> Unit =
        @Composable {
            WorkoutInfoRow(
                title = "Test exercise $it",
                firstValue = "1\'22\'\'/mi",
                secondValue = "2.45",
                modifier = Modifier,
            )
        }
}
