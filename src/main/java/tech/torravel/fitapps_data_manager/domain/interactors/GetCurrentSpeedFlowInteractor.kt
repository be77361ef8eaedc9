/*
 * Polls recent activity records and publishes an estimated current speed as a cold flow. Each
 * collector runs its own loop: observeSpeed calls computeSpeed, emits the result, then waits five
 * seconds, and it stops when the collector's coroutine is cancelled. computeSpeed reads the last
 * five seconds of records from the default sources on the IO dispatcher. It aggregates them with
 * no fixed period and turns the final aggregated entry into a speed, returning 0.0 when there is
 * nothing to measure.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPerPeriod

internal class GetCurrentSpeedFlowInteractor(
    private val activityRepository: ActivityRepository,
    private val aggregateActivityInteractor: AggregateActivityInteractor
) {

    fun observeSpeed(): Flow<Double> {
        return flow {
            // Checking isActive lets the loop end once the collector is cancelled, instead of
            // spinning forever.
            while (currentCoroutineContext().isActive) {
                val currentSpeed = computeSpeed()
                emit(currentSpeed)
                delay(UPDATE_INTERVAL_MS)
            }
        }
    }

    private suspend fun computeSpeed(): Double = withContext(Dispatchers.IO) {
        val now = LocalDateTime.now()
        val fromDateTime = now.minusSeconds(5)

        val allowedSources = ActivitySource.getDefaultSources()
            .map { it.name }
            .toSet()

        val activities = activityRepository.database.activityDao().getActivitiesBetween(
            allowedSources,
            fromDateTime.toDateTimeString(),
            now.toDateTimeString()
        )
        // Returns early so the aggregator never runs on an empty list.
        if (activities.isEmpty()) return@withContext 0.0

        var lastMinute: AggregatedActivityPerPeriod? = null
        // The callback fires once per aggregated entry, and each call overwrites lastMinute, so
        // only the final entry feeds the speed.
        aggregateActivityInteractor.aggregate(activities, null) { aggregationEntry ->
            lastMinute = aggregationEntry
        }

        return@withContext lastMinute?.let {
            // Divides distance by 1000 and time by 3600; for example, distance 2000 and time 7200
            // give 2 / 2 = 1.0.
            val km = it.distance / 1000
            val hours = it.time / 60.0 / 60
            km / hours
        } ?: 0.0
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 5000L
    }
}
