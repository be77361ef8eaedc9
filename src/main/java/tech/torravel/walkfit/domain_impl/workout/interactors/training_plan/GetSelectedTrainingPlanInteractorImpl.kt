/*
 * Supplies the Hilt-bound, dependency-free implementation of the one-shot, suspending counterpart
 * to the selected training plan flow interactor, typed to yield a TrainingPlanWithWorkoutsIds.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetSelectedTrainingPlanInteractor
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

@Bound
class GetSelectedTrainingPlanInteractorImpl @Inject constructor(): GetSelectedTrainingPlanInteractor {

    override suspend fun invoke(): TrainingPlanWithWorkoutsIds {
        TODO()
    }
}
