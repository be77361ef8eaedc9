package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.common.models.tools.Units

@Composable
internal fun WorkoutInfoListContent5() {
    // Three test items with indices 1 to 3, drawn by the trailing lambda; clicks do nothing.
    WorkoutInfoList(
        items = persistentListOf(
            WorkoutInfoListLambda4TestItem(index = 1),
            WorkoutInfoListLambda4TestItem(index = 2),
            WorkoutInfoListLambda4TestItem(index = 3),
        ),
        onItemClick = {},
        units = Units.METRIC,
        null,
        null,
    ) {
        // Each item's string form goes into the title; the right column stays empty.
        WorkoutInfoRow(
            title = "Test exercise $it",
            infoLeft = "1\'22\'\'/mi",
            infoMiddle = "2.45",
            infoRight = null,
        )
    }
}
