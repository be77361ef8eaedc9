/*
 * Records timed periods for workout exercises and their intros, keyed by exercise id, and merges
 * them with wear-device periods that belong to the same workout. Each period is a start and end
 * pair, and a period that is still open ends at LocalDateTime.MAX. Starting an exercise period
 * first finishes the intro, and starting an intro first finishes the exercise period. The merged
 * flows only update while a scope that has called setup is alive. On each merged emission, the
 * manager calls the supplied callback if the workout is running, or recomputes the remaining times
 * if it is paused.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.WorkoutTrackerPeriods
import tech.torravel.walkfit.domain.workout.interactors.tracking.GetWearWorkoutTrackerPeriodsFlowInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.GetWearWorkoutTrackerPeriodsFlowInteractorImpl
import tech.torravel.walkfit.shared.pedometer.PeriodsTracker
import tech.torravel.walkfit.shared.utils.PeriodsUtils

/**
 * Dagger creates this through Factory. periodsTracker is the local source of activity periods,
 * while mergedPeriodsTracker receives the merged periods and answers the remaining-time queries.
 */
class WorkoutPeriodsManager @AssistedInject constructor(
    wearPeriodsInteractor: GetWearWorkoutTrackerPeriodsFlowInteractorImpl,
    @Assisted private val workoutController: WorkoutController,
    @Assisted private val periodsTracker: PeriodsTracker,
    @Assisted private val mergedPeriodsTracker: PeriodsTracker,
) {

    /**
     * The implementation is injected but stored under the interface type, and it is only ever
     * invoked to obtain a flow.
     */
    private val wearPeriodsInteractor: GetWearWorkoutTrackerPeriodsFlowInteractor =
        wearPeriodsInteractor

    /**
     * Each mutex guards the copy-modify-publish sequence of its own map, so concurrent starts and
     * finishes cannot overwrite each other's changes.
     */
    private val introMutex = Mutex()
    private val exerciseMutex = Mutex()

    /**
     * Maps exercise id to that exercise's periods, with ids kept in insertion order because every
     * update copies the map into a LinkedHashMap.
     */
    private val introPeriods =
        MutableStateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>(emptyMap())

    val introPeriodsFlow = introPeriods.asStateFlow()

    /**
     * The merged maps are written only by the collectors launched in launchSyncPeriods.
     */
    private val mergedIntroPeriods =
        MutableStateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>(emptyMap())

    val mergedIntroPeriodsFlow = mergedIntroPeriods.asStateFlow()

    private val exercisePeriods =
        MutableStateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>(emptyMap())

    val exercisePeriodsFlow = exercisePeriods.asStateFlow()

    private val mergedExercisePeriods =
        MutableStateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>(emptyMap())

    val mergedExercisePeriodsFlow = mergedExercisePeriods.asStateFlow()

    /**
     * For exercise {1:[a]} and intro {1:[b], 2:[c]}, the result is {1:[a, b], 2:[c]}, with
     * exercise periods listed first. It runs eagerly on its own Default scope, so it stays live
     * independently of setup's scope.
     */
    val combinedPeriods: StateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>> =
        combine(mergedExercisePeriods, mergedIntroPeriods) { x, y ->
            (x.keys + y.keys).associateWith { x[it].orEmpty() + y[it].orEmpty() }
        }.stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, emptyMap())

    /**
     * Holds null until a paused-state update computes it, and finishIntro later sets its time to
     * zero.
     */
    private val introTimeLeft = MutableStateFlow<Pair<WorkoutExercise, Millis>?>(null)

    val introTimeLeftFlow = introTimeLeft.asStateFlow()

    private val exerciseTimeLeft = MutableStateFlow<Pair<WorkoutExercise, Millis>?>(null)

    val exerciseTimeLeftFlow = exerciseTimeLeft.asStateFlow()

    companion object {

        // Closes the first still open period (one that ends at LocalDateTime.MAX) with the given time
        private fun closeLastPeriod(
            map: LinkedHashMap<Int, List<Pair<LocalDateTime, LocalDateTime>>>,
            time: LocalDateTime,
        ) {
            // Keys are visited in insertion order, and the return exits after the first open
            // period is found. So {3:[(t1, MAX)], 5:[(t2, MAX)]} closes only key 3's period.
            // Replacing the value of an existing key does not change the map's structure.
            map.keys.forEach { key ->
                map[key]?.let { periods ->
                    val index = periods.indexOfFirst { it.second == LocalDateTime.MAX }
                    if (index != -1) {
                        val newPeriods = periods.toMutableList()
                        newPeriods[index] = newPeriods[index].copy(second = time)
                        map[key] = newPeriods
                        return
                    }
                }
            }
        }

    }

    /**
     * If setup is active, clearing the raw maps makes the combine flows emit again, so the merged
     * maps are rebuilt from the wear data alone.
     */
    fun reset() {
        exercisePeriods.value = emptyMap()
        introPeriods.value = emptyMap()
        mergedExercisePeriods.value = emptyMap()
        mergedIntroPeriods.value = emptyMap()
        exerciseTimeLeft.value = null
        introTimeLeft.value = null
    }

    /**
     * from is the start of the current exercise's last open period in the given map, or null if no
     * period is open. The function returns null when there is no current exercise.
     */
    private fun computeTimeLeft(
        flow: StateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>,
        function: (PeriodsTracker, WorkoutExercise, LocalDateTime?) -> Millis,
    ): Pair<WorkoutExercise, Millis>? {
        val currentExercise = workoutController.currentExercise.value ?: return null
        val from = flow.value[currentExercise.id]?.lastOrNull { it.second == LocalDateTime.MAX }?.first
        return currentExercise to function(mergedPeriodsTracker, currentExercise, from)
    }

    /**
     * The map is copied rather than edited, so the published value is never mutated in place and
     * the assignment emits a new instance.
     */
    suspend fun finishExercisePeriod() {
        exerciseMutex.withLock {
            val map = LinkedHashMap(exercisePeriods.value)
            closeLastPeriod(map, LocalDateTime.now())
            exercisePeriods.value = map
        }
    }

    suspend fun finishIntro() {
        introMutex.withLock {
            val map = LinkedHashMap(introPeriods.value)
            closeLastPeriod(map, LocalDateTime.now())
            introPeriods.value = map
        }
        // This runs outside the lock and only changes an existing value, keeping its exercise and
        // setting the time to 0.
        introTimeLeft.value = introTimeLeft.value?.copy(second = Millis(0))
    }

    /**
     * The intro is closed with its own now() call, so its end time can come slightly before the
     * new exercise period's start.
     */
    suspend fun startNewExercisePeriod(id: Int) {
        finishIntro()
        startNewPeriod(id, exerciseMutex, exercisePeriods)
    }

    /**
     * This mirrors startNewExercisePeriod: the exercise period is closed before a new intro period
     * opens.
     */
    suspend fun startNewIntroPeriod(id: Int) {
        finishExercisePeriod()
        startNewPeriod(id, introMutex, introPeriods)
    }

    private suspend fun startNewPeriod(
        id: Int,
        mutex: Mutex,
        periodsFlow: MutableStateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>,
    ) {
        // Closing and opening use the same time value, so inside this map the new period starts
        // exactly where the previous one ended. Repeated starts for the same id append to that
        // id's list.
        mutex.withLock {
            val map = LinkedHashMap(periodsFlow.value)
            val time = LocalDateTime.now()
            closeLastPeriod(map, time)
            val periods = map[id]?.toMutableList() ?: mutableListOf()
            periods.add(time to LocalDateTime.MAX)
            map[id] = periods
            periodsFlow.value = map
        }
    }

    /**
     * Wear periods count only when their activityId equals the current workoutId; otherwise the
     * value is null and the local periods are used unchanged. Because this is an extension on
     * CoroutineScope, every collector it launches is cancelled together with that scope.
     */
    fun CoroutineScope.setup(function: suspend () -> Unit) {
        val wearPeriods = wearPeriodsInteractor()
            .filterNotNull()
            .stateIn(this, SharingStarted.WhileSubscribed(), null)

        val syncedWearPeriods = wearPeriods
            .combine(workoutController.workoutId.filterNotNull()) { trackerPeriods, id ->
                trackerPeriods?.takeIf { it.activityId == id }
            }.stateIn(this, SharingStarted.WhileSubscribed(), null)

        // distinctUntilChanged skips tracker writes and callback runs when the merged list has not
        // changed.
        val activityPeriods = combine(syncedWearPeriods, periodsTracker.periods) { trackerPeriods, periods ->
            trackerPeriods?.let { PeriodsUtils.mergePeriods(it.activityPeriods, periods) } ?: periods
        }.distinctUntilChanged()

        launch {
            activityPeriods.collect {
                // ensureActive stops handling an emission once the scope has been cancelled.
                currentCoroutineContext().ensureActive()
                // The tracker is updated before updateOnWorkoutState runs, so the remaining times
                // are computed from the freshly merged periods.
                mergedPeriodsTracker.periodsState.value = it
                updateOnWorkoutState(function)
            }
        }

        launchSyncPeriods(
            trackerPeriods = syncedWearPeriods,
            function = function,
            periodsMap = exercisePeriods,
            getPeriodsMap = { it.exercisePeriods },
            targetFlow = mergedExercisePeriods,
        )

        launchSyncPeriods(
            trackerPeriods = syncedWearPeriods,
            function = function,
            periodsMap = introPeriods,
            getPeriodsMap = { it.exerciseIntroPeriods },
            targetFlow = mergedIntroPeriods,
        )
    }

    private fun CoroutineScope.launchSyncPeriods(
        trackerPeriods: StateFlow<WorkoutTrackerPeriods?>,
        function: suspend () -> Unit,
        periodsMap: StateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>,
        getPeriodsMap: (WorkoutTrackerPeriods) -> Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>,
        targetFlow: MutableStateFlow<Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>>,
    ) {
        // Without matching wear data, the local map passes through unchanged.
        val syncedPeriods = combine(trackerPeriods, periodsMap) { wearPeriods, periods ->
            wearPeriods?.let { PeriodsUtils.mergePeriodsMap(getPeriodsMap(it), periods) } ?: periods
        }.distinctUntilChanged()

        launch {
            syncedPeriods.collect {
                currentCoroutineContext().ensureActive()
                targetFlow.value = it
                updateOnWorkoutState(function)
            }
        }
    }

    /**
     * In the running state the callback is called. In the paused state both remaining times are
     * recomputed from the merged maps. Any other state does nothing.
     */
    private suspend fun updateOnWorkoutState(
        function: suspend () -> Unit,
    ) {
        when (workoutController.workoutState.value) {
            WorkoutState.RUNNING -> function()
            WorkoutState.PAUSED -> {
                // Only time-based exercises get a duration limit, converted from seconds to
                // milliseconds: 30 seconds becomes Millis(30000). Any other exercise passes null
                // as the limit.
                exerciseTimeLeft.value = computeTimeLeft(mergedExercisePeriods) { tracker, exercise, from ->
                    Millis(
                        tracker.remainingMillis(from, (exercise.value as? WorkoutExercise.Value.Time)?.seconds?.times(1000)?.let { Millis(it.toLong()) })
                    )
                }
                // The intro uses the exercise's introDuration as its limit and the start of the
                // open intro period as its starting point.
                introTimeLeft.value = computeTimeLeft(mergedIntroPeriods) { tracker, exercise, from ->
                    Millis(tracker.remainingMillis(from, exercise.introDuration))
                }
            }
            else -> Unit
        }
    }

    /**
     * Dagger supplies the wear interactor, and the caller passes the controller and both trackers
     * on each create call.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            workoutController: WorkoutController,
            periodsTracker: PeriodsTracker,
            mergedPeriodsTracker: PeriodsTracker,
        ): WorkoutPeriodsManager
    }

}
