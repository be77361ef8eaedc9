package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun WorkoutInfoListContent3() {
    // Three test items with indices 1 to 3 give three rows, keyed by index; the list does not scroll.
    WorkoutExerciseActivityDetailsList(
        items = persistentListOf(
            WorkoutInfoListLambda2TestItem(index = 1),
            WorkoutInfoListLambda2TestItem(index = 2),
            WorkoutInfoListLambda2TestItem(index = 3),
        ),
        mapper = { it.key },
        verticalScroll = false,
        content = WorkoutInfoListContent1.instance,
    )
}
