/*
 * Maps the current user's goal to a localized workout program title and emits a new title each
 * time the user repository's flow emits. The repository is read through the concrete
 * GetUserFlowInteractorImpl instead of invoking that interactor.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetWorkoutProgramNameInteractor
import tech.torravel.walkfit.domain_impl.R
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.models.user.enums.Goal

@Bound
class GetWorkoutProgramNameInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl
) : GetWorkoutProgramNameInteractor {

    /**
     * A null user or a goal with no case of its own falls to the else branch and gets the walking
     * title. For example, TREADMILL maps to the treadmill string. The string is resolved from the
     * application context on every emission.
     */
    override operator fun invoke(): Flow<String> =
        getUserFlowInteractor.repository.getUserFlow().map { user ->
            when (user?.goal) {
                Goal.DANCING -> context.getString(R.string.workout_program_dance)
                Goal.INDOOR_WALKING -> context.getString(R.string.workout_program_indoor_walks)
                Goal.TREADMILL -> context.getString(R.string.workout_program_treadmill)
                Goal.STEP_AEROBICS -> context.getString(R.string.workout_program_step_aerobics)
                else -> context.getString(R.string.workout_program_walk)
            }
        }
}
