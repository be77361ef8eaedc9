/*
 * Looks up a training plan's system name by id and passes the repository's result through
 * unchanged, so null reaches the caller whenever the repository has no name.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractor

@Bound
class GetTrainingPlanSystemNameInteractorImpl @Inject constructor(
    private val repository: TrainingPlanRepositoryImpl
) : GetTrainingPlanSystemNameInteractor {

    override suspend operator fun invoke(trainingPlanId: Long): String? {
        return repository.getSystemName(trainingPlanId)
    }
}
