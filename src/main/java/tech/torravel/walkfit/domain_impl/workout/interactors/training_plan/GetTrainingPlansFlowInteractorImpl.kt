/*
 * Streams training plans, each with its workout ids, from the repository, keyed by the current
 * workout program name and images config provider. Both inputs arrive as flows from other
 * interactors. Their latest pair picks which repository flow is collected, and that flow's lists
 * pass through unchanged.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetTrainingPlansFlowInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

@Bound
class GetTrainingPlansFlowInteractorImpl @Inject constructor(
    private val repository: TrainingPlanRepositoryImpl,
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
    private val getWorkoutProgramNameInteractor: GetWorkoutProgramNameInteractorImpl,
) : GetTrainingPlansFlowInteractor {

    // Re-subscribes to the repository flow whenever the program name or the images config changes
    override operator fun invoke(): Flow<List<TrainingPlanWithWorkoutsIds>> {
        // combine emits nothing until both upstream flows have emitted at least once.
        // flatMapLatest then cancels collection of the previous repository flow, so once either
        // input changes, lists built from the old pair stop arriving.
        return combine(
            getWorkoutProgramNameInteractor(),
            getImagesConfigUrlProviderInteractor()
        ) { workoutProgramName, imagesConfigProvider ->
            repository.getTrainingPlansFlow(
                imagesConfigProvider,
                workoutProgramName
            )
        }.flatMapLatest { it }
    }
}
