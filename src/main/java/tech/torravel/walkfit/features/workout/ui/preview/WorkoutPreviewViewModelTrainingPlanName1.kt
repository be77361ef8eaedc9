/*
 * Emits the training plan system name that the view model's interactor returns for its
 * trainingPlanId.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String?>.emitTrainingPlanName(viewModel: WorkoutPreviewViewModel) {
    emit(viewModel.trainingPlanSystemNameInteractor(viewModel.trainingPlanId))
}
