package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object WorkoutInfoListContent1 {

    /**
     * Row content for one test item; the item's string form becomes part of the title.
     */
    @JvmField
    val instance: @Composable WorkoutInfoListItemsScope.(WorkoutInfoListLambda2TestItem) -> Unit =
        @Composable {
            WorkoutInfoRow(
                title = "Test exercise $it",
                infoLeft = "1\'22\'\'/mi",
                infoMiddle = "2.45",
                infoRight = null,
            )
        }
}
