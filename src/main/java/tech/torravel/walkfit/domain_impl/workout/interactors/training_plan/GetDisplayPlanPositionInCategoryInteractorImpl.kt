/*
 * Returns the plan's index within its category as a Flow. The index comes from a DAO query keyed
 * by the plan's position and category id, and the result may be null.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetDisplayPlanPositionInCategoryInteractor
import tech.torravel.walkfit.models.workout.TrainingPlan

@Bound
class GetDisplayPlanPositionInCategoryInteractorImpl @Inject constructor(
    private val repository: TrainingPlanRepositoryImpl
) : GetDisplayPlanPositionInCategoryInteractor {

    fun getPositionInCategory(plan: TrainingPlan): Flow<Int?> {
        // Plans without a category are looked up with -1
        return repository.trainingPlanDao.observePlanIndexInCategory(
            plan.position,
            plan.category.id ?: -1L
        )
    }
}
