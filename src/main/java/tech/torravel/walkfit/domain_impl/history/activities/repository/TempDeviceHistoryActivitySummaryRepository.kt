/*
 * Keeps temporary device activity summaries keyed by worker id: summaries can be saved, deleted by
 * id, or read back, and a read may return null.
 */
package tech.torravel.walkfit.domain_impl.history.activities.repository

import tech.torravel.walkfit.models.history.activities.TempDeviceHistoryActivitySummary

interface TempDeviceHistoryActivitySummaryRepository {
    suspend fun saveSummary(summary: TempDeviceHistoryActivitySummary)
    suspend fun deleteSummary(workerId: String)
    suspend fun getSummary(workerId: String): TempDeviceHistoryActivitySummary?
}
