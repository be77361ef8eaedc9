/*
 * Streams a training plan together with its workout and the user's units. The plan stream is
 * rebuilt from the repository whenever the program name or images config changes. It is then
 * combined with the workout stream and the units stream. Each new value from any of the three
 * produces a fresh result, or null.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.workout.GetTrainingPlanWithWorkoutExternalFlowInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramNameInteractorImpl
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

@Bound
class GetTrainingPlanWithWorkoutExternalFlowInteractorImpl @Inject constructor(
    private val getWorkoutExternalFlowInteractor: GetWorkoutExternalFlowInteractorImpl,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val trainingPlanRepository: TrainingPlanRepositoryImpl,
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
    private val getWorkoutProgramNameInteractor: GetWorkoutProgramNameInteractorImpl,
) : GetTrainingPlanWithWorkoutExternalFlowInteractor {

    override operator fun invoke(
        trainingPlanId: Long,
        localDateTime: Long,
        seed: Int,
    ): Flow<TrainingPlanWithWorkoutExternal?> {
        // Each time the program name or images config emits, flatMapLatest cancels the previous
        // repository flow and switches to a fresh one built from the latest pair. Nothing flows
        // until both sources have emitted at least once.
        val trainingPlanFlow = combine(
            getWorkoutProgramNameInteractor(),
            getImagesConfigUrlProviderInteractor()
        ) { workoutProgramName, imagesConfigProvider ->
            trainingPlanRepository.getTrainingPlanFlow(trainingPlanId, imagesConfigProvider, workoutProgramName)
        }.flatMapLatest { it }

        // combine first emits once all three sources have produced a value. After that it emits
        // again on each later value from any source, reusing the latest values of the other two.
        return combine(
            getWorkoutExternalFlowInteractor(trainingPlanId, localDateTime, seed).flowOn(Dispatchers.Default),
            trainingPlanFlow,
            getUserUnitsFlowInteractor(),
        ) { workoutExternal, trainingPlan, userUnits ->
            if (workoutExternal != null && trainingPlan != null) {
                TrainingPlanWithWorkoutExternal(
                    plan = trainingPlan,
                    workout = workoutExternal,
                    units = userUnits
                )
            } else {
                // The result is null whenever the workout or the plan is null, while the units are
                // never checked.
                null
            }
        }.flowOn(Dispatchers.Default)
    }
}
