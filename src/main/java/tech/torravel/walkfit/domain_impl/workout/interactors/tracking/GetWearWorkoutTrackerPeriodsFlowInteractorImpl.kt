/*
 * Turns the watch's raw tracker-period data into WorkoutTrackerPeriods, emitting one value or null
 * for each item the watch data client delivers. Activity, per-exercise and per-exercise-intro
 * periods are each parsed with parsePeriods. The work runs on the IO dispatcher.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.common.models.workout.WorkoutTrackerPeriods
import tech.torravel.walkfit.domain.workout.interactors.tracking.GetWearWorkoutTrackerPeriodsFlowInteractor
import tech.torravel.walkfit.shared.data.client.WorkoutTrackerPeriodsDataClient
import tech.torravel.walkfit.shared.utils.extention.parsePeriods

@Bound
class GetWearWorkoutTrackerPeriodsFlowInteractorImpl @Inject constructor(
    private val watch: WorkoutTrackerPeriodsDataClient.Watch,
) : GetWearWorkoutTrackerPeriodsFlowInteractor {
    override operator fun invoke(): Flow<WorkoutTrackerPeriods?> {
        val periodsFlow = watch.getFlow(null)
        return flow {
            // Items are read only when the returned flow is collected, inside this flow block.
            periodsFlow.collect { data ->
                emit(
                    data?.let {
                        // Data with no activity periods or an empty exercise map becomes null, so
                        // collectors get null for both absent and incomplete data. The check only
                        // needs at least one exercise key, even if that key's list is empty.
                        WorkoutTrackerPeriods(
                            activityId = it.activityId,
                            activityPeriods = it.activityPeriods.parsePeriods(),
                            exercisePeriods = it.exercisePeriods
                                .mapValues { (_, periods) -> periods.parsePeriods() },
                            exerciseIntroPeriods = it.exerciseIntroPeriods
                                .mapValues { (_, periods) -> periods.parsePeriods() },
                        ).takeIf { periods ->
                            periods.activityPeriods.isNotEmpty() &&
                                periods.exercisePeriods.values.isNotEmpty()
                        }
                    }
                )
            }
        }
            .flowOn(Dispatchers.IO)
    }
}
