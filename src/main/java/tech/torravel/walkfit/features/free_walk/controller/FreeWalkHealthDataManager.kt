package tech.torravel.walkfit.features.free_walk.controller

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.torravel.walkfit.common.models.free_walk.FreeWalkHealthData
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.domain.activity.manager.CoreHealthDataManager
import tech.torravel.walkfit.domain_impl.activity.manager.CoreHealthDataManagerImpl

/**
 * Manager for observing the health data received from an external wearable device
 * and from the integrated device sensors.
 *
 * Data from the integrated device sensors is accumulated until data from the external wearable
 * for the current activity arrives; then the manager stops observing the integrated device sensors.
 */
internal class FreeWalkHealthDataManager @AssistedInject constructor(
    @Assisted private val activityId: StateFlow<String?>,
    private val coreHealthDataManager: CoreHealthDataManagerImpl,
    @Assisted private val wearPayload: Flow<FreeWalkPayload>,
) : CoreHealthDataManager by coreHealthDataManager {

    private val latestHealthData: MutableStateFlow<FreeWalkHealthData?> = MutableStateFlow(value = null)

    private val accumulatedHealthData: MutableStateFlow<FreeWalkHealthData?> = MutableStateFlow(value = null)

    /**
     * Flow of health data received from an external wearable device
     * or accumulated from an integrated device sensors.
     */
    val healthDataFlow: Flow<FreeWalkHealthData?> = latestHealthData.flatMapLatest { data ->
        if (data != null) {
            // Wearable data replaces the sensor totals; the two are never summed.
            flowOf(data)
        } else {
            accumulatedHealthData
        }
    }

    /** The speed the device sensors measure, in km/h; null before the first reading. */
    val speedFlow: Flow<Double?> get() = coreHealthDataManager.speedFlow

    /** Drops the data of the previous walk, so a new one counts from zero. */
    fun reset() {
        latestHealthData.value = null
        accumulatedHealthData.value = null
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            activityId: StateFlow<String?>,
            wearPayload: Flow<FreeWalkPayload>,
        ): FreeWalkHealthDataManager
    }

    /**
     * Suspends until both collectors finish.
     */
    suspend fun observeHealthData(): Job = coroutineScope {
        launch {
            // The listener is set before observation starts so that early readings are not lost.
            coreHealthDataManager.healthDataListener = object : CoreHealthDataManager.HealthDataListener {
                override suspend fun onHealthDataReceived(
                    timestamp: Long,
                    steps: Int,
                    calories: Double,
                    distance: Double
                ) {
                    // The first reading seeds the totals and later readings add to them. For
                    // example, 10 steps then 5 steps gives 15.
                    accumulatedHealthData.update { previousHealthData ->
                        previousHealthData
                            ?.copy(
                                distance = previousHealthData.distance + distance,
                                calories = previousHealthData.calories + calories,
                                steps = previousHealthData.steps + steps,
                            )
                            ?: FreeWalkHealthData(distance = distance, calories = calories, steps = steps)
                    }
                }
            }

            // The user's body data feeds the pedometer's energy computation.
            launch { coreHealthDataManager.observeHealthData() }
            coreHealthDataManager.startObservingPedometerHealthData()
        }

        launch {
            // combine re-emits when either input changes, so switching activityId drops stale
            // wearable data until a matching payload arrives.
            combine(wearPayload, activityId) { payload, activityId ->
                if (payload.activityId == activityId) {
                    payload.healthData
                } else {
                    null
                }
            }.collect { healthData ->
                ensureActive()

                // Null here means no wearable data for the current activity, which makes
                // healthDataFlow fall back to the accumulated sensor totals.
                latestHealthData.value = healthData

                if (healthData != null) {
                    // Once the wearable reports data for this activity, sensor readings stop. A
                    // later null does not restart them.
                    coreHealthDataManager.stopObserving()
                }
            }
        }
    }
}
