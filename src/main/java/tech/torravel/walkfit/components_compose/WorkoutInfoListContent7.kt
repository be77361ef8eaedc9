package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object WorkoutInfoListContent7 {

    /**
     * Same row as WorkoutInfoListContent1, but for WorkoutInfoListLambda7TestItem.
     */
    @JvmField
    val instance: @Composable WorkoutInfoListItemsScope.(WorkoutInfoListLambda7TestItem) -> Unit =
        @Composable {
            WorkoutInfoRow(
                title = "Test exercise $it",
                infoLeft = "1\'22\'\'/mi",
                infoMiddle = "2.45",
                infoRight = null,
            )
        }
}
