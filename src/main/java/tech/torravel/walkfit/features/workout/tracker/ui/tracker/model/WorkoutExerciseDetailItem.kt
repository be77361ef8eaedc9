/*
 * Models one exercise row for a lazy list: the row's key comes from LazyLayoutKeyItem, calories is
 * already a display string, and pace stays raw.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.model

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import tech.torravel.walkfit.core.model.Units

@Immutable
data class WorkoutExerciseDetailItem(
    override val key: Any,
    val title: String,
    val pace: PaceValue,
    val calories: String,
) : LazyLayoutKeyItem {

    @Immutable
    sealed interface PaceValue {

        data object Empty : PaceValue

        /**
         * Keeps pace as a number with its units, so conversion and formatting happen where the row
         * is shown.
         */
        data class Data(
            val pace: Double,
            val units: Units,
        ) : PaceValue
    }
}
