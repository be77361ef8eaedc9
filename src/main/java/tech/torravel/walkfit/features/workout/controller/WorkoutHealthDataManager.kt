/*
 * Combines two sources of workout health data and exposes one of them through healthDataFlow.
 * Pedometer readings from the core manager are added up per exercise in pedometerHealthData. Wear
 * payload data is kept in workoutHealthData, but only while the payload's activity id matches the
 * current one. startObservingPedometerHealthData runs both collections side by side. The core
 * pedometer is stopped as soon as matching wear data arrives.
 */
package tech.torravel.walkfit.features.workout.controller

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import tech.torravel.walkfit.common.models.workout.WorkoutHealthData
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.domain.activity.manager.CoreHealthDataManager
import tech.torravel.walkfit.domain_impl.activity.manager.CoreHealthDataManagerImpl

/**
 * clearSpeed and stopObserving only delegate to the injected core manager. The three flows are
 * supplied at creation time through the assisted factory.
 */
class WorkoutHealthDataManager @AssistedInject constructor(
    @Assisted("activityId") private val activityId: Flow<String>,
    @Assisted private val periods: Flow<Map<Int, List<Pair<Long, Long?>>>>,
    @Assisted("wearPayload") private val wearPayload: Flow<WorkoutPayload>,
    private val coreHealthDataManager: CoreHealthDataManagerImpl
) : CoreHealthDataManager {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("activityId") activityIdFlow: Flow<String>,
            periodsFlow: Flow<Map<Int, List<Pair<Long, Long?>>>>,
            @Assisted("wearPayload") wearPayloadFlow: Flow<WorkoutPayload>
        ): WorkoutHealthDataManager
    }

    /**
     * Holds running per-exercise totals from the pedometer. It stays null until the first reading
     * and is written only through the compare-and-set loop in onNewPedometerHealthData.
     */
    internal val pedometerHealthData = MutableStateFlow<WorkoutHealthData?>(null)
    /**
     * Holds the latest wear health data. It is null when the current payload belongs to a
     * different activity.
     */
    internal val workoutHealthData = MutableStateFlow<WorkoutHealthData?>(null)

    // Health data from the wear payload takes precedence over pedometer data
    val healthDataFlow: Flow<WorkoutHealthData?> = workoutHealthData.flatMapLatest {
        // flatMapLatest drops the previous inner flow on each new value, so once wear data turns
        // null again, pedometer totals are followed live.
        it?.let { flowOf(it) } ?: pedometerHealthData
    }

    override fun clearSpeed() {
        coreHealthDataManager.clearSpeed()
    }

    override suspend fun startObservingPedometerHealthData() {
        // coroutineScope suspends until both launched children finish, so this call lasts as long
        // as the observations run.
        coroutineScope {
            launch {
                // The listener is installed before the pedometer starts, so its readings are
                // routed into onNewPedometerHealthData.
                coreHealthDataManager.healthDataListener = object : CoreHealthDataManager.HealthDataListener {
                    override suspend fun onHealthDataReceived(
                        timestamp: Long,
                        stepCount: Int,
                        caloriesBurned: Double,
                        distanceMeters: Double,
                    ) = onNewPedometerHealthData(timestamp, stepCount, caloriesBurned, distanceMeters)
                }

                // The user's body data feeds the pedometer's energy computation.
                launch { coreHealthDataManager.observeHealthData() }
                coreHealthDataManager.startObservingPedometerHealthData()
            }

            launch(EmptyCoroutineContext) {
                // combine re-emits whenever either flow changes. For example, a payload for
                // activity "a" while the activityId flow holds "b" yields null, and the pedometer
                // totals show through.
                wearPayload.combine(activityId) { payload, activityId ->
                    if (payload.activityId == activityId)
                        payload.healthData
                    else
                        null
                }.collect { healthData ->
                    currentCoroutineContext().ensureActive()
                    workoutHealthData.value = healthData
                    if (null != healthData) {
                        // Nothing in this class restarts the pedometer after this, even if later
                        // emissions are null.
                        coreHealthDataManager.stopObserving()
                    }
                }
            }
        }
    }

    override fun stopObserving() {
        coreHealthDataManager.stopObserving()
    }

    private suspend fun onNewPedometerHealthData(
        timestamp: Long,
        countedSteps: Int,
        burnedCalories: Double,
        distance: Double
    ) {
        // Retry until the new value is set without a concurrent change
        while (true) {
            val oldValue = pedometerHealthData.value
            val periods = periods.first()
            // The first period whose range contains the timestamp wins, and a null end means the
            // period is still open. With periods {1: [(100, 200)], 2: [(300, null)]}, timestamp
            // 350 maps to 2, while 250 matches nothing and falls back to the first key, 1. An
            // empty map gives -1.
            val exercise = periods.entries.firstOrNull { (_, ranges) ->
                ranges.any { (start, end) ->
                    timestamp >= start && (null == end || timestamp <= end)
                }
            }?.key ?: periods.keys.firstOrNull() ?: -1

            // Readings are added to existing totals, so 40 stored steps plus 10 counted become 50.
            // The existing source is kept.
            val newValue = oldValue?.let { value ->
                val exercises = value.exercises.builder()
                val exerciseHealth = exercises[exercise]
                exercises[exercise] = if (null != exerciseHealth) {
                    WorkoutHealthData.WorkoutExerciseHealthData(
                        distance = exerciseHealth.distance + distance,
                        calories = exerciseHealth.calories + burnedCalories,
                        steps = exerciseHealth.steps + countedSteps
                    )
                } else {
                    WorkoutHealthData.WorkoutExerciseHealthData(
                        distance = distance,
                        calories = burnedCalories,
                        steps = countedSteps
                    )
                }
                WorkoutHealthData(
                    exercises = exercises.build(),
                    source = value.source
                )
            } ?: WorkoutHealthData(
                exercises = persistentMapOf(
                    exercise to WorkoutHealthData.WorkoutExerciseHealthData(
                        distance = distance,
                        calories = burnedCalories,
                        steps = countedSteps
                    )
                ),
                source = WorkoutHealthData.Source.PEDOMETER
            )

            // If another call replaced the value meanwhile, the comparison fails and the loop
            // recomputes from the fresh value, re-reading periods too.
            if (pedometerHealthData.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }
}
