/*
 * Holds one entry of the tracker's exercise detail list, keyed for lazy layouts, with title, pace
 * and calories text.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.model

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem

@Immutable
internal data class WorkoutExerciseDetailItem(
    override val key: Int,
    val title: String,
    val pace: PaceValue,
    val calories: String,
) : LazyLayoutKeyItem {

    /**
     * Pace is either a number with its units or Empty when there is none.
     */
    @Immutable
    sealed interface PaceValue {
        data class Data(val pace: Double, val units: Units) : PaceValue

        data object Empty : PaceValue
    }
}
