/*
 * Maps each workout emission to whether settings should show: false for no workout, a fitness
 * workout, or one with treadmill enabled, otherwise true.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

class SettingsVisibilityFlow(
    private val flow: Flow<WorkoutWithExercises?>,
    private val fragment: WorkoutTrackerFragment,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { it ->
            collector.emit(
                when {
                    it == null -> false
                    it.activityType == WorkoutActivityType.FITNESS -> false
                    // Reads only the current treadmill value for this workout id, suspending until
                    // it emits; later treadmill changes are not seen until the workout flow emits
                    // again.
                    fragment.viewModel.treadmillInteractor.isTreadmillEnabledFor(it.id).first() -> false
                    else -> true
                }
            )
        }
    }

}
