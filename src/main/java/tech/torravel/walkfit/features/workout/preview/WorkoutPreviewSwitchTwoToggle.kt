/*
 * Flips the cool-down flag held in shared screen state for the second switch, copying every other
 * field. A null flag stays null.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData

internal class WorkoutPreviewSwitchTwoToggle(
    private val state: MutableState<WorkoutBlocksEnabledData>
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        this.state.value = this.state.value.copy(
            isCoolDownEnabled = this.state.value.isCoolDownEnabled?.not()
        )
    }
}
