/*
 * Records when each exercise's intro and active phase start and stop, and keeps the workout
 * payload in step with those records. Periods are (start, end) pairs with a null end while open,
 * held in two state flows that each have their own mutex. The start and finish methods edit these
 * flows, and the collectors started by setup copy them into the payload together with the
 * tracker's activity periods. Setup must run before any edit reaches the payload. Remaining time
 * for the current exercise's intro and active phase is derived from the payload on request and
 * each time the workout enters PAUSED.
 */
package tech.torravel.walkfit.features.workout.controller

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.shared.tracker.PeriodsTracker
import tech.torravel.walkfit.shared.tracker.ReadOnlyPeriodsTracker

class WorkoutPeriodsManager @AssistedInject constructor(
    @Assisted private val workoutPayloadManager: WorkoutPayloadManager,
    @Assisted private val workoutController: WorkoutController,
    val periodsTracker: PeriodsTracker,
    readOnlyPeriodsTracker: ReadOnlyPeriodsTracker.Factory,
) {
    /**
     * Reads activity periods from the merged payload, which is where setup writes periodsTracker's
     * periods, so it only sees them once setup's combine has run.
     */
    val readOnlyPeriodsTracker = readOnlyPeriodsTracker.create(
        workoutPayloadManager.mergedPayload,
        { it.activityPeriods }
    )

    /**
     * Each mutex serializes edits to its matching flow below, so the close-then-open sequence in
     * startNewPeriod is not interleaved with another edit of the same map.
     */
    private val introMutex = Mutex()
    private val exerciseMutex = Mutex()
    /**
     * Keyed by exercise id, which calculateTimeLeft matches against WorkoutExercise.position; each
     * list keeps periods in the order they were opened.
     */
    internal val introPeriods = MutableStateFlow<Map<Int, List<Pair<Long, Long?>>>>(mapOf())
    internal val exercisePeriods = MutableStateFlow<Map<Int, List<Pair<Long, Long?>>>>(mapOf())

    // Exercise and intro periods merged per exercise, exercise periods first
    val periodsFlow: Flow<Map<Int, List<Pair<Long, Long?>>>> = workoutPayloadManager
        .mergedPayload
        .map {
            (it.exercisePeriods.keys + it.exerciseIntroPeriods.keys).toSet().associateWith { id ->
                it.exercisePeriods[id].orEmpty() + it.exerciseIntroPeriods[id].orEmpty()
            }
        }
        .distinctUntilChanged()

    /**
     * Pair of the current exercise and its remaining intro time; null until calculated, or when
     * there is no current exercise or the calculator returns null.
     */
    private val introTimeLeft = MutableStateFlow<Pair<WorkoutExercise, Duration>?>(null)
    val introTimeLeftFlow = introTimeLeft.asStateFlow()

    internal val activeTimeLeft = MutableStateFlow<Pair<WorkoutExercise, Duration>?>(null)
    val activeTimeLeftFlow = activeTimeLeft.asStateFlow()

    /**
     * The returned job is a child of the caller's job, so the collectors stop when the caller is
     * cancelled, and cancelling the returned job stops only them.
     */
    suspend fun setup(onReadyToRun: suspend () -> Unit): Job {
        val job = Job(currentCoroutineContext()[Job])
        with(CoroutineScope(currentCoroutineContext() + job)) {
        // Only state changes reach the handler, not every payload update; an exception is logged
        // and ends this collector.
        workoutPayloadManager
            .mergedPayload
            .distinctUntilChangedBy { it.state }
            .onEach { payload ->
                when (payload.state) {
                    WorkoutState.RUNNING -> onReadyToRun()
                    // Entering PAUSED recomputes both remaining times, with the active one
                    // computed with exerciseOnly set to true.
                    WorkoutState.PAUSED -> calculateTimeLefts(true)
                    else -> Unit
                }
            }
            .catch { GlobalExceptionLogger.log(it) }
            .launchIn(this)

        launch {
            // Any change in the three sources rewrites them into the payload, while the other
            // payload fields are taken from the merged value current at that moment; the two local
            // state flows always hold a value, so emission waits only on periodsTracker.
            combine(
                periodsTracker.periodsFlow,
                exercisePeriods,
                introPeriods,
            ) { activityPeriods, exercisePeriods, exerciseIntroPeriods ->
                workoutPayloadManager.updatePayload {
                    workoutPayloadManager.mergedPayload.value.copy(
                        activityPeriods = activityPeriods,
                        exercisePeriods = exercisePeriods,
                        exerciseIntroPeriods = exerciseIntroPeriods,
                    )
                }
            }.launchIn(this)
        }
        }
        return job
    }

    /**
     * The active result uses the given flag, while the intro result always uses false; both target
     * the first exercise that currentExerciseFlow yields.
     */
    suspend fun calculateTimeLefts(exerciseOnly: Boolean) {
        activeTimeLeft.value = calculateTimeLeft(
            periods = workoutPayloadManager.mergedPayload.value.exercisePeriods,
            calculator = TimeLeftCalculator(exerciseOnly)
        )

        introTimeLeft.value = calculateTimeLeft(
            periods = workoutPayloadManager.mergedPayload.value.exerciseIntroPeriods,
            calculator = TimeLeftCalculator(false)
        )
    }

    private suspend fun calculateTimeLeft(
        periods: Map<Int, List<Pair<Long, Long?>>>,
        calculator: (
            periodsTracker: ReadOnlyPeriodsTracker,
            exercise: WorkoutExercise,
            exercisePeriodLastPause: Long?
        ) -> Duration?,
    ): Pair<WorkoutExercise, Duration>? {
        // Only the first emission is used; an empty flow yields null, which the caller stores as
        // its new value.
        val currentExercise = workoutController.currentExerciseFlow.firstOrNull() ?: return null
        val lastPausePeriod = periods[currentExercise.position]
        // Start of the latest still-open period for that exercise; for example, [(0,10),(15,null)]
        // gives 15. The result is null when every period is closed or none exist.
        val exercisePeriodLastPause = lastPausePeriod?.lastOrNull { (_, end) -> end == null }?.first
        val timeLeft = calculator(readOnlyPeriodsTracker, currentExercise, exercisePeriodLastPause)
        // A null duration from the calculator also yields null.
        return timeLeft?.let { currentExercise to it }
    }

    // Closes the first open period found among exercises other than excludeId
    private fun closeOpenPeriods(
        periodsMap: MutableMap<Int, List<Pair<Long, Long?>>>,
        timestamp: Long,
        excludeId: Int,
    ) {
        // Because of the return below, at most one period is closed per call, even when several
        // exercises have open ones; keys are visited in map iteration order.
        periodsMap.keys
            .filterNot { it == excludeId }
            .forEach { exerciseId ->
                periodsMap[exerciseId]?.let { periods ->
                    val openPeriodIndex = periods.indexOfFirst { (_, end) -> end == null }
                    // Exercises without an open period are skipped.
                    if (openPeriodIndex == -1) return@let
                    val newPeriods = periods.toMutableList().apply {
                        set(openPeriodIndex, get(openPeriodIndex).copy(second = timestamp))
                    }
                    periodsMap[exerciseId] = newPeriods
                    return
                }
            }
    }

    /**
     * Passing -1 as excludeId leaves every exercise eligible unless one has -1 as its id.
     */
    suspend fun finishExercisePeriod(timestamp: Long) = exerciseMutex.withLock {
        exercisePeriods.update { periods ->
            periods.toMutableMap().apply { closeOpenPeriods(this, timestamp, -1) }
        }
    }

    suspend fun finishIntro(timestamp: Long) {
        introMutex.withLock {
            introPeriods.update { periods ->
                periods.toMutableMap().apply { closeOpenPeriods(this, timestamp, -1) }
            }
        }
        // Runs after the lock is released; an existing intro countdown is set to zero, while a
        // null one stays null.
        introTimeLeft.update { exercise ->
            exercise?.copy(second = Duration.ZERO)
        }
    }

    suspend fun startNewExercisePeriod(exerciseId: Int, timestamp: Long) {
        // The intro is closed first at the same timestamp, so it ends exactly where the exercise
        // period begins; the two locks are taken one after the other, never nested.
        finishIntro(timestamp)
        startNewPeriod(exerciseId, exerciseMutex, timestamp, exercisePeriods)
    }

    suspend fun startNewIntroPeriod(exerciseId: Int, timestamp: Long) {
        // The open exercise period ends at the same timestamp at which the intro starts.
        finishExercisePeriod(timestamp)
        startNewPeriod(exerciseId, introMutex, timestamp, introPeriods)
    }

    private suspend fun startNewPeriod(
        exerciseId: Int,
        mutex: Mutex,
        timestamp: Long,
        flow: MutableStateFlow<Map<Int, List<Pair<Long, Long?>>>>,
    ) = mutex.withLock {
        flow.update { periods ->
            periods.toMutableMap().apply {
                // Example: with {1: [(0,10)], 2: [(20,null)]} and exerciseId 1 at timestamp 30,
                // exercise 2 becomes [(20,30)] and exercise 1 gains (30,null).
                closeOpenPeriods(this, timestamp, exerciseId)
                val updatedPeriods = get(exerciseId).orEmpty().toMutableList()
                val lastPeriod = updatedPeriods.lastOrNull()
                // A new period opens only when there is no open one yet
                if (lastPeriod == null || lastPeriod.second != null) {
                    // If the last period is still open, nothing is added and this timestamp is
                    // ignored for this exercise.
                    updatedPeriods.add(timestamp to null)
                    set(exerciseId, updatedPeriods)
                }
            }
        }
    }

    /**
     * The caller supplies the payload manager and controller, while both trackers are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            payloadManager: WorkoutPayloadManager,
            controller: WorkoutController
        ): WorkoutPeriodsManager
    }
}
