package tech.torravel.walkfit.domain.workout.interactors.workout

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

/**
 * Declares an invoke taking a nullable LocalDate and returning a Flow of nullable
 * TrainingPlanWithWorkoutExternal, so both input and emissions may be null.
 */
interface GetNextWorkoutInProgramInteractor {
    operator fun invoke(date: LocalDate? ): Flow<TrainingPlanWithWorkoutExternal?>
}
