/*
 * Merges watch and GPS speed readings, and each reading expires five seconds after its own
 * timestamp. The two setters write into separate MutableStateFlows, and each setter owns a job
 * that resets its value to null when the reading lapses. The combined side source prefers watch
 * over GPS, and speed exposes just the number. aggregatedSpeed falls back to the manager's speed
 * flow, stamped with the current time. The state flows start eagerly in MainScope at construction.
 */
package tech.torravel.fitapps_data_manager.provider.speed

import android.location.Location
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo
import tech.torravel.fitapps_data_manager.manager.FitnessDataManagerImpl

internal class SpeedProviderImpl(
    fitnessDataManager: FitnessDataManagerImpl,
) : SpeedProvider {

    /**
     * This scope is never cancelled here, so the eager stateIn collectors run for as long as it
     * lives.
     */
    private val scope = MainScope()
    private var watchJob: Job? = null
    private var gpsJob: Job? = null
    private val gpsSpeed = MutableStateFlow<SpeedInfo?>(null)
    private val watchSpeed = MutableStateFlow<SpeedInfo?>(null)

    // Watch speed takes priority over GPS speed
    private val sideSourceSpeed = combine(gpsSpeed, watchSpeed) { gps, watch -> watch ?: gps }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )
    /**
     * This is null whenever neither side source holds a reading.
     */
    private val speed = sideSourceSpeed.map { it?.speed }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    // Falls back to the data manager's speed when no side source is available
    private val aggregatedSpeed = combine(
        fitnessDataManager.getCurrentSpeedFlow().distinctUntilChanged(),
        sideSourceSpeed,
    ) { speed, side ->
        side ?: SpeedInfo(speed, LocalDateTime.now())
    }

    override fun setWatchSpeed(speedInfo: SpeedInfo) {
        if (speedInfo.speed <= 0) {
            watchJob?.cancel()
            watchSpeed.value = null
            return
        }
        val now = LocalDateTime.now()
        val diff = Duration.between(speedInfo.dateTime, now).toMillis()
        // Only readings 1 to 4999 ms old are kept. For a reading 2000 ms old, the job waits 3000
        // ms, so it lapses five seconds after its timestamp. Readings that are too old or not yet
        // past leave the current value unchanged.
        if (diff in 1..4999) {
            // Cancelling first stops an earlier timer from clearing this newer reading.
            watchJob?.cancel()
            watchSpeed.value = SpeedInfo(speedInfo.speed, speedInfo.dateTime)
            watchJob = scope.launch {
                delay(5000 - diff)
                watchSpeed.value = null
            }
        }
    }

    override fun setGpsSpeed(location: Location) {
        if (location.speed <= 0) {
            gpsJob?.cancel()
            gpsSpeed.value = null
        }
        val now = System.currentTimeMillis()
        // location.time is in epoch milliseconds and is compared with the wall clock.
        val diff = now - location.time
        // Location.speed is in metres per second, and multiplying by 3.6 gives km/h, e.g. 2.5 m/s
        // becomes 9.0 km/h.
        val km = location.speed * 3.6
        // GPS readings under 1 km/h are also ignored.
        if (diff in 1..4999 && km >= 1) {
            gpsJob?.cancel()
            gpsSpeed.value = SpeedInfo(speed = km, dateTime = DateConvertUtils.toLocalDateTime(location.time))
            gpsJob = scope.launch {
                delay(5000 - diff)
                gpsSpeed.value = null
            }
        }
    }

    override fun getSpeed(): StateFlow<Double?> {
        return speed
    }

    /**
     * This is a cold combine, so each collector starts its own collection of both upstream flows.
     */
    override fun getAggregatedSpeed(): Flow<SpeedInfo?> {
        return aggregatedSpeed
    }
}
