/*
 * Streams the scheduled workout of the selected training plan together with the user's units. Each
 * time the selected plan or the units change, the scheduled workout is looked up from the plan's
 * workout ids, and its external data is then followed by join id. Only the newest inner stream is
 * collected, so a new plan or units value cancels the previous external-workout collection. All
 * upstream work runs on the IO dispatcher.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetSelectedTrainingPlanFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.FindScheduledWorkoutInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetScheduledWorkoutFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutExternalByJoinIdInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetSelectedTrainingPlanFlowInteractorImpl
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

@Bound
internal class GetScheduledWorkoutFlowInteractorImpl @Inject constructor(
    selectedTrainingPlanFlowInteractorImpl: GetSelectedTrainingPlanFlowInteractorImpl,
    userUnitsFlowInteractorImpl: GetUserUnitsFlowInteractorImpl,
    workoutExternalByJoinIdInteractorImpl: GetWorkoutExternalByJoinIdInteractorImpl,
    findScheduledWorkoutInteractorImpl: FindScheduledWorkoutInteractorImpl
) : GetScheduledWorkoutFlowInteractor {
    /**
     * Each dependency is injected as its concrete class but kept only through its interface type.
     */
    private val selectedTrainingPlanFlowInteractor: GetSelectedTrainingPlanFlowInteractor =
        selectedTrainingPlanFlowInteractorImpl
    private val userUnitsFlowInteractor: GetUserUnitsFlowInteractor = userUnitsFlowInteractorImpl
    private val workoutExternalByJoinIdInteractor: GetWorkoutExternalByJoinIdInteractor =
        workoutExternalByJoinIdInteractorImpl
    private val findScheduledWorkoutInteractor: FindScheduledWorkoutInteractor = findScheduledWorkoutInteractorImpl

    /**
     * Each call builds a new cold flow, and nothing is looked up until it is collected.
     */
    override fun invoke(): Flow<TrainingPlanWithWorkoutExternal?> {
        // combine emits only after both sources have produced a value, then reruns the transform
        // on each new value from either, yielding an inner flow or null per pair.
        return combine(
            flow = selectedTrainingPlanFlowInteractor(),
            flow2 = userUnitsFlowInteractor(),
            transform = { trainingPlanWithWorkoutsIds, units ->
                val workoutWithTranslationData =
                    findScheduledWorkoutInteractor.findScheduledWorkout(trainingPlanWithWorkoutsIds.workouts) ?: return@combine null
                val trainingPlan = trainingPlanWithWorkoutsIds.plan
                val workoutExternalFlow = workoutExternalByJoinIdInteractor(workoutWithTranslationData.joinId)
                flow<TrainingPlanWithWorkoutExternal?> {
                    // A null external workout is emitted as null rather than skipped, so
                    // collectors see the workout go away.
                    workoutExternalFlow.collect { workoutExternal ->
                        emit(workoutExternal?.let { TrainingPlanWithWorkoutExternal(trainingPlan, it, units) })
                    }
                }
            }
        )
            // no scheduled workout is emitted as null
            .flatMapLatest { it ?: flowOf(null) }
            .flowOn(context = Dispatchers.IO)
    }
}
