/*
 * Stores and reads a summary of activity and exercise periods keyed by activity id, converting
 * between the domain model and the DAO's entity. Reads map the entity's id back into
 * historyActivityId, and saves map historyActivityId into id; exercise numbers are the map keys.
 * The two conversions must stay field-for-field symmetric or a saved summary will not round-trip.
 */
package tech.torravel.walkfit.data.history.activities.repository

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.data.history.activities.db.source_activity.TempDeviceHistoryActivitySummaryDao
import tech.torravel.walkfit.data.history.activities.db.source_activity.TempDeviceHistoryActivitySummaryEntity
import tech.torravel.walkfit.domain_impl.history.activities.repository.TempDeviceHistoryActivitySummaryRepository
import tech.torravel.walkfit.models.history.activities.TempDeviceHistoryActivitySummary
import javax.inject.Inject

@Bound
class TempDeviceHistoryActivitySummaryRepositoryImpl @Inject constructor(
  private val dao: TempDeviceHistoryActivitySummaryDao
) : TempDeviceHistoryActivitySummaryRepository {

  override suspend fun getSummary(activityId: String): TempDeviceHistoryActivitySummary? {
    // A missing row yields null rather than an empty summary, so callers can tell an absent
    // summary from one with no periods.
    val entity = dao.getByActivityId(activityId) ?: return null

    return TempDeviceHistoryActivitySummary(
      historyActivityId = entity.id,
      activityPeriods = entity.activityPeriods,
      exercisePeriodsMap = entity.exercisePeriods?.mapKeys { (exercise, _) -> exercise.toString() }
    )
  }

  override suspend fun deleteSummary(activityId: String) {
    dao.deleteByActivityId(activityId)
  }

  override suspend fun saveSummary(summary: TempDeviceHistoryActivitySummary) {
    val entity = TempDeviceHistoryActivitySummaryEntity(
      id = summary.historyActivityId,
      activityPeriods = summary.activityPeriods,
      exercisePeriods = summary.exercisePeriodsMap?.mapKeys { (exercise, _) -> exercise.toInt() }
    )

    dao.insert(entity)
  }
}
