/*
 * Supplies the GetWorkoutActivityTypeInteractor implementation, injected with the workout
 * repository, with no class body of its own.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutActivityTypeInteractor
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

@Bound
class GetWorkoutActivityTypeInteractorImpl @Inject constructor(
    private val repository: WorkoutRepository,
) : GetWorkoutActivityTypeInteractor
