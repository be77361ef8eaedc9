/*
 * Collects workout exercises from a flow and initializes each one, starting the intro timer and
 * location tracking only while the workout state is RUNNING. Small flow mappings turn the workout
 * state into a running flag and the start info into a plan id and position.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutState

internal class WorkoutController {

    private suspend fun collectExercises(
        flow: Flow<WorkoutExercise>,
        takeOnlyFirst: Boolean = false
    ) {
        // take(1) ends collection after the first exercise, so the call returns instead of waiting
        // for later emissions.
        val filteredFlow = if (takeOnlyFirst) flow.take(1) else flow
        filteredFlow.collect { exercise ->
            coroutineContext.ensureActive()
            initExercise(exercise)
            if (workoutState.value == WorkoutState.RUNNING) {
                startIntroTimer()
                gpsRoutesTracker.locationTracker.start()
            }
        }
    }

    private suspend fun setUpVideoCaster() {
        workoutVideoCaster.setUp()
    }

    private suspend fun setUpPeriods() {
        // startIntroTimer is passed as a function reference, not called here.
        workoutPeriodsManager.setup(::startIntroTimer)
    }

    private val Flow<WorkoutState>.running: Flow<Boolean>
        get() = map { it == WorkoutState.RUNNING }

    /**
     * A null start info maps to a null id rather than being filtered out.
     */
    private val Flow<StartWorkoutInfo?>.trainingPlanId: Flow<Long?>
        get() = map { it?.trainingPlanId }

    private val Flow<StartWorkoutInfo?>.workoutPosition: Flow<Int?>
        get() = map { it?.workoutPosition }
}
