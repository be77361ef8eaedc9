/*
 * Chooses which cast-state flow the player follows, given whether casting is connected and what
 * the current workout is.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

internal class CastStateSelector(
    private val viewModel: WorkoutPlayerViewModel
) : suspend (Boolean?, WorkoutWithExercises?) -> Flow<ChromeCastState> {
    override suspend fun invoke(
        castConnected: Boolean?,
        workout: WorkoutWithExercises?
    ): Flow<ChromeCastState> {
        // All three checks must pass: castConnected must be exactly true (null counts as false),
        // the activity type must be FITNESS, and isAllFitness must be true. A null workout fails
        // the second check before isAllFitness is reached.
        return if (castConnected == true &&
            workout?.activityType == WorkoutActivityType.FITNESS &&
            workout.isAllFitness()
        ) {
            viewModel.chromeCastManager.castState
        } else {
            // Otherwise it emits a single UNKNOWN_STATE and completes, so live cast state is not
            // followed.
            flowOf(ChromeCastState.UNKNOWN_STATE)
        }
    }
}
