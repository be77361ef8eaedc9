package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.common.models.tools.Units

@Composable
internal fun WorkoutInfoListContent5() {
    // Three test items with indices 1 to 3, keyed by index and drawn by the trailing lambda.
    WorkoutInfoList(
        items = persistentListOf(
            WorkoutInfoListLambda4TestItem(index = 1),
            WorkoutInfoListLambda4TestItem(index = 2),
            WorkoutInfoListLambda4TestItem(index = 3),
        ),
        itemKey = { it.key },
        units = Units.METRIC,
    ) {
        // Each item's string form goes into the title.
        WorkoutInfoRow(
            title = "Test exercise $it",
            firstValue = "1\'22\'\'/mi",
            secondValue = "2.45",
            modifier = Modifier,
        )
    }
}
