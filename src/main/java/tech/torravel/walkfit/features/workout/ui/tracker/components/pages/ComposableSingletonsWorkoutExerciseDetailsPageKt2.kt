/*
 * Preview content for WorkoutExerciseDetailsPage. It builds three WorkoutExerciseDetailItem rows
 * keyed 0 to 2 and lets the page fill the available size.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.pages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutExerciseDetailItem

/**
 * mutate adds all three items to the persistent list in one batch. The items cover both PaceValue
 * branches the page handles.
 */
internal val workoutExerciseDetailsPagePreview: @Composable () -> Unit = {
    WorkoutExerciseDetailsPage(
        items = persistentListOf<WorkoutExerciseDetailItem>().mutate { list ->
            repeat(3) { index ->
                list.add(
                    WorkoutExerciseDetailItem(
                        key = index,
                        title = "Test exercise $index",
                        pace = if (index == 0) {
                            // Item 0 has an Empty pace, which the page renders as "- -".
                            WorkoutExerciseDetailItem.PaceValue.Empty
                        } else {
                            // Items 1 and 2 get a positive metric pace, so their rows take the
                            // unit suffix. Their calories read "1.1" and "1.2".
                            WorkoutExerciseDetailItem.PaceValue.Data(
                                pace = 0.34.toDouble(),
                                units = Units.METRIC,
                            )
                        },
                        calories = "1.$index"
                    )
                )
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
