/*
 * Merges the tracker's source flows into one cold flow of DataUpdated events: each collect starts
 * a new combine over arrayFlows and passes every latest value set, with typeKeys, to a fresh
 * WorkoutTrackerViewModelSetUpCombine3.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import tech.torravel.walkfit.models.other.MusicApp
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent

internal class WorkoutTrackerSetUpCombine(val arrayFlows: Array<Flow<Any?>>, val typeKeys: PersistentSet<MusicApp>) :
    Flow<WorkoutTrackerEvent.DataUpdated> {

    /**
     * Emits nothing until every flow in the array has produced at least one value.
     */
    override suspend fun collect(collector: FlowCollector<WorkoutTrackerEvent.DataUpdated>) {
        // Emits a new DataUpdated event whenever any of the tracker flows changes
        combineTransform(*arrayFlows) { values ->
            WorkoutTrackerViewModelSetUpCombine3(typeKeys)(this, values)
        }.collect(collector)
    }

}
