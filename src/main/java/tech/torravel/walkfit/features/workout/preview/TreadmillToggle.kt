/*
 * Handles the treadmill switch: it logs the chosen state as an analytics parameter, then updates
 * the view model.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.core.model.BooleanValue
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

internal class TreadmillToggle(
    private val viewModel: WorkoutPreviewViewModel,
) : Function1<WorkoutTreadmillData.Type, Unit> {

    override fun invoke(type: WorkoutTreadmillData.Type) {
        // The selected type decides the flag, so isTreadmill() true means enabled, and that same
        // flag feeds both the event's action key and the update.
        val isEnabled = type.isTreadmill()
        viewModel.analyticsTracker.trackEventWithParams(
            "workout_preview__treadmill__click",
            "action" to BooleanValue.fromBoolean(isEnabled).key
        )

        viewModel.updateTreadmillEnabled(isEnabled)
    }

}
