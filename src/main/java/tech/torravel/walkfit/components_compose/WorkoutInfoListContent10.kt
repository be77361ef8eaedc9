/*
 * Holds a composable with no parameters that draws one fixed WorkoutInfoRow. It calls the row on
 * WorkoutInfoListItemsScopeImpl directly, with no list around it, and WorkoutInfoListContent2 uses
 * it as Surface content.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ObjectPropertyName")
internal object WorkoutInfoListContent10 {

    @JvmField
    val instance: @Composable () -> Unit =
        @Composable {
            WorkoutInfoListItemsScopeImpl.WorkoutInfoRow(
                title = "Test exercises",
                firstValue = "1\'22\'\'/mi",
                secondValue = "2.45",
                modifier = Modifier,
            )
        }
}
