/*
 * Gives one shared handler that ignores every TrainingPlanUiEvent, for previews where the screen's
 * events need no response.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEvent

internal class TrainingPlanScreenContentPreviewNoOpHandler : (TrainingPlanUiEvent) -> Unit {
    override fun invoke(event: TrainingPlanUiEvent) {

    }

    companion object {
        val noOpHandler = TrainingPlanScreenContentPreviewNoOpHandler()
    }
}
