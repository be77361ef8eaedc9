package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object WorkoutInfoListContent10 {

    @JvmField
    val instance: @Composable () -> Unit =
        @Composable {
            // There is no receiver scope here, so the row is called through
            // WorkoutInfoListItemsScopeImpl.
            WorkoutInfoListItemsScopeImpl.WorkoutInfoRow(
                title = "Test exercises",
                infoLeft = "1\'22\'\'/mi",
                infoMiddle = "2.45",
                infoRight = null,
            )
        }
}
