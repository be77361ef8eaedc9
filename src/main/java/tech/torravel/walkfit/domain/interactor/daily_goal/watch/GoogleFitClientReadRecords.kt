/*
 * Reads one day's step records from Google Fit, as SyncGoogleFitDataInteractor passes them to
 * FitnessDataManager: each step point of the day becomes a split at its start time.
 */
package tech.torravel.walkfit.domain.interactor.daily_goal.watch

import java.time.LocalDate
import java.time.ZoneId
import tech.torravel.fitapps_data_manager.domain.model.SourceActivitySplit
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.domain.integrations.GoogleFitClient

internal suspend fun GoogleFitClient.readRecords(date: LocalDate): List<SourceActivitySplit> {
    val zone = ZoneId.systemDefault()
    val startMillis = date.atStartOfDay(zone).toInstant().toEpochMilli()
    val endMillis = date.plusDays(1L).atStartOfDay(zone).toInstant().toEpochMilli()
    return readDataPoints(GoogleFitClient.ValueType.STEPS, startMillis, endMillis)
        .filterIsInstance<HealthDataPoint.Steps>()
        .map { SourceActivitySplit(timestamp = it.start, steps = it.steps) }
}
