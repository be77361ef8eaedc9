/*
 * Holds the row lambda that WorkoutInfoListContent3 passes as its content. Within the list items
 * scope it draws one WorkoutInfoRow for each test item, with fixed first and second values and the
 * item's string form in the title.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ObjectPropertyName")
internal object WorkoutInfoListContent1 {

    @JvmField
    val instance: @Composable WorkoutInfoListItemsScope.(WorkoutInfoListLambda2TestItem) -> Unit =
        @Composable {
            WorkoutInfoRow(
                title = "Test exercise $it",
                firstValue = "1\'22\'\'/mi",
                secondValue = "2.45",
                modifier = Modifier,
            )
        }
}
