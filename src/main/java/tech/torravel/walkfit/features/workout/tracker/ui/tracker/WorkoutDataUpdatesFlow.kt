/*
 * Turns a positional array of flows into tracker DataUpdated events by combining them and casting
 * each latest value by its index. The array order built during setup must match the indices read
 * here, or the casts break. The installed music apps set is fixed for each instance and attached
 * to every event.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

// Combines the 13 tracker sources, in fixed order, into one DataUpdated event
internal class WorkoutDataUpdatesFlow(
    private val flows: Array<Flow<*>>,
    private val installedMusicApps: PersistentSet<String>,
) : Flow<WorkoutTrackerEvent.DataUpdated> {
    /**
     * Each collection starts a fresh combine, so every collector subscribes to all sources anew.
     * Nothing is emitted until every source has produced at least one value.
     */
    override suspend fun collect(collector: FlowCollector<WorkoutTrackerEvent.DataUpdated>) {
        combine(*flows) { args ->
            @Suppress("UNCHECKED_CAST")
            val state = args[0] as WorkoutState
            // The cast is nullable so that a null completed-activity id passes, while every other
            // slot is cast as non-null.
            val completedActivityId = args[1] as String?
            val introDuration = args[2] as Pair<WorkoutExercise, Float>
            val workout = args[3] as WorkoutWithExercises
            val audioGuidance = args[4] as Boolean
            val gpsTracking = args[5] as Boolean
            val gpsAccuracy = args[6] as GpsAccuracy
            val gpsFrequency = args[7] as GpsUpdateFrequency
            val gpsPermissions = args[8] as Boolean
            val isTreadmillWorkout = args[9] as Boolean
            val isMapFullScreen = args[10] as Boolean
            // The casts to Pair and List are unchecked against their type arguments, so a wrong
            // element type would only fail later, where the elements are used.
            val activityDetails = args[11] as List<ExerciseActivityDetails>
            val units = args[12] as Units

            WorkoutTrackerEvent.DataUpdated(
                workoutState = state,
                completedActivityId = completedActivityId,
                introTimeLeftMillis = introDuration,
                workout = workout,
                installedMusicApps = installedMusicApps,
                audioGuidanceEnabled = audioGuidance,
                gpsTrackingEnabled = gpsTracking,
                gpsAccuracy = gpsAccuracy,
                gpsUpdateFrequency = gpsFrequency,
                gpsPermissionsGranted = gpsPermissions,
                isTreadmillWorkout = isTreadmillWorkout,
                isMapFullScreen = isMapFullScreen,
                activityDetails = activityDetails,
                units = units
            )
        }.collect(collector)
    }
}
