/*
 * Decides whether a workout is made up only of fitness exercises. It loads the workout through the
 * enabled-exercises interactor and then checks isFitness on the type of every exercise it gets
 * back.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.domain.workout.interactors.workout.GetIsFitnessOnlyInteractor

@Bound
class GetIsFitnessOnlyInteractorImpl @Inject constructor(
    private val getWorkoutWithEnabledExercisesInteractor: GetWorkoutWithEnabledExercisesInteractorImpl,
) : GetIsFitnessOnlyInteractor {

    override suspend fun isFitnessOnly(workoutId: Long?): Boolean = withContext(Dispatchers.IO) {

        // A null id returns false without loading anything.
        if (workoutId == null) return@withContext false

        // Returns false when the loaded workout or its exercise list is null, but an empty
        // exercise list yields true, because all on an empty collection is true.
        getWorkoutWithEnabledExercisesInteractor(
            workoutId,
            true, // rest periods
            true, // calm-down step
        )?.exercises?.all { it.type.isFitness } ?: false
    }
}
