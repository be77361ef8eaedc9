/*
 * Supplies a stream of training plans with their workout ids, built from the repository's
 * getTrainingPlansByCategoryIdFlow. The arguments are the latest workout program name and images
 * config provider, both taken from flows of other interactors, and the result is re-derived each
 * time either input changes.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetWorkoutProgramFlowInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

@Bound
class GetWorkoutProgramFlowInteractorImpl @Inject constructor(
    private val repository: TrainingPlanRepositoryImpl,
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
    private val getWorkoutProgramNameInteractor: GetWorkoutProgramNameInteractorImpl,
) : GetWorkoutProgramFlowInteractor {

    // Re-subscribes to the repository flow whenever the program name or the images config changes
    override operator fun invoke(): Flow<List<TrainingPlanWithWorkoutsIds>> {
        // Suppose the name flow emits A and the config flow emits C1. The repository flow for (C1,
        // A) is collected. If the name then becomes B, that flow is cancelled and the flow for
        // (C1, B) takes over. Until both inputs have emitted, nothing is emitted.
        return combine(
            getWorkoutProgramNameInteractor(),
            getImagesConfigUrlProviderInteractor()
        ) { workoutProgramName, imagesConfigProvider ->
            repository.getTrainingPlansByCategoryIdFlow(
                imagesConfigProvider,
                workoutProgramName
            )
        }.flatMapLatest { it }
    }
}
