/*
 * Flips the warm-up flag held in shared screen state for the first switch, copying every other
 * field. The new value comes from the stored flag, and a null flag stays null.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData

internal class WorkoutPreviewSwitchOneToggle(
    private val state: MutableState<WorkoutBlocksEnabledData>
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        val newValue = state.value.copy(
            isWarmUpEnabled = state.value.isWarmUpEnabled?.not()
        )
        this.state.value = newValue
    }
}
