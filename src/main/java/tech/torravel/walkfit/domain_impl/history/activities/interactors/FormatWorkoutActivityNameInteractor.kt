package tech.torravel.walkfit.domain_impl.history.activities.interactors

import javax.inject.Inject
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutNameByIdInteractorImpl

/**
 * Uses the concrete Impl type because its repository property is read directly.
 */
public class FormatWorkoutActivityNameInteractor @Inject constructor(
    public val getWorkoutNameByIdInteractor: GetWorkoutNameByIdInteractorImpl
)
 {

    // Falls back to an empty name when the workout is unknown
    public suspend operator fun invoke(workoutId: Long): String {
        return getWorkoutNameByIdInteractor(workoutId) ?: ""
    }
}
