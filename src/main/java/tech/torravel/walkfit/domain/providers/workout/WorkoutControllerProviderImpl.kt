/*
 * Exposes the current workout, the current exercise and the running state of the pedometer
 * service's workout controller as flows, each following the newest controller through
 * flatMapLatest.
 */
package tech.torravel.walkfit.domain.providers.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.features.workout.providers.WorkoutControllerProvider

@OptIn(ExperimentalCoroutinesApi::class)
@Bound
class WorkoutControllerProviderImpl @Inject constructor(
    pedometerServiceHolder: PedometerServiceHolder,
) : WorkoutControllerProvider {

    /**
     * Each collection of this flow, and so of each flow below, collects the holder's service flow
     * again.
     */
    val serviceFlow: MappedControllerFlow = MappedControllerFlow(pedometerServiceHolder.service)

    /**
     * When a new controller arrives, flatMapLatest cancels collection of the previous controller's
     * flow, so a replaced controller's values stop arriving.
     */
    val workoutFlow: Flow<WorkoutWithExercises?> = serviceFlow.flatMapLatest { it.workoutWithExercises }
    val exerciseFlow: Flow<WorkoutExercise?> =
        serviceFlow.flatMapLatest { it.currentExerciseFlow }
    val isActiveFlow: Flow<Boolean> = serviceFlow.flatMapLatest { it.isWorkoutRunningFlow() }
}
