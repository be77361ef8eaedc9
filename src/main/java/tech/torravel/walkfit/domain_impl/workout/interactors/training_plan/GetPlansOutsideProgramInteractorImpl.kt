/*
 * Streams the training plans outside category id 1 and rebuilds the list whenever the workout
 * program name or the images configuration changes. Both sources are combined. Each pair of their
 * latest values builds a new repository query flow, and flatMapLatest switches to that flow.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetPlansOutsideProgramInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

@Bound
class GetPlansOutsideProgramInteractorImpl @Inject constructor(
    private val repository: TrainingPlanRepositoryImpl,
    private val imagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
    private val workoutProgramNameInteractor: GetWorkoutProgramNameInteractorImpl
) : GetPlansOutsideProgramInteractor {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<List<TrainingPlanWithWorkoutsIds>> {
        // combine waits until both sources have emitted once. After that, flatMapLatest cancels
        // the previous repository flow on each new pair, so results never mix an old program name
        // or image config with new data.
        return workoutProgramNameInteractor()
            .combine(imagesConfigUrlProviderInteractor()) { workoutProgramName, imagesConfigProvider ->
                val exceptCategoryIds = listOf(1L)
                repository.getTrainingPlansExceptCategoriesFlow(
                    exceptCategoryIds = exceptCategoryIds,
                    imagesConfigProvider = imagesConfigProvider,
                    workoutProgramName = workoutProgramName
                )
            }
            .flatMapLatest { flow ->
                flow
            }
    }
}
