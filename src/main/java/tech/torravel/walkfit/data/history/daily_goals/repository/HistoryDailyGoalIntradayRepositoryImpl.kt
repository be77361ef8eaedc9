/*
 * Keeps daily-goal intraday samples in a local table and uploads them to the server. Domain enums
 * are stored as their key strings. Both read methods turn those keys back into enums and drop rows
 * they cannot match. Sending groups samples by their sourceId and source pair, posts them as one
 * request and maps the response into HistoryDailyGoal values. Mapping work runs on
 * Dispatchers.Default, while the DAO calls in add and clear run on the caller's context.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayDao
import tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayEntity
import tech.torravel.walkfit.data.history.daily_goals.mappers.toHistoryDailyGoal
import tech.torravel.walkfit.data.history.daily_goals.network.HistoryDailyGoalsApiService
import tech.torravel.walkfit.data.history.daily_goals.network.models.request.SendHistoryDailyGoalIntradaysRequest
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalIntradayRepository
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

@Bound
internal class HistoryDailyGoalIntradayRepositoryImpl @Inject constructor(
    internal val dao: HistoryDailyGoalIntradayDao,
    private val apiService: HistoryDailyGoalsApiService,
) : HistoryDailyGoalIntradayRepository {

    /**
     * Source and type are saved through their key strings, so the reading methods below can only
     * restore rows whose keys still match an enum entry.
     */
    override suspend fun add(intradays: List<HistoryDailyGoalIntraday.Raw>) {
        val entities = withContext(Dispatchers.Default) {
            intradays.map {
                HistoryDailyGoalIntradayEntity(
                    sourceId = it.sourceId,
                    source = it.source.key,
                    type = it.type.key,
                    value = it.value,
                    start = it.start,
                    end = it.end,
                    isSynced = it.isSynced,
                )
            }
        }
        dao.insertOrReplaceAll(entities)
    }

    override suspend fun getIntradays(
        startTime: Long,
        endTime: Long,
        source: HealthSource,
        valueType: HistoryDailyGoalIntraday.ValueType,
    ): List<HistoryDailyGoalIntraday.Raw> = withContext(Dispatchers.Default) {
        // A row whose source or type key matches no enum entry is skipped rather than failing, so
        // the list can be shorter than the rows read. If keys were duplicated, find would return
        // the first matching entry.
        dao.getRowsByEnd(startTime, endTime, source.key, valueType.key).mapNotNull { entity ->
            val healthSource = HealthSource.entries.find { it.key == entity.source } ?: return@mapNotNull null
            val type = HistoryDailyGoalIntraday.ValueType.entries.find { it.key == entity.type }
                ?: return@mapNotNull null
            HistoryDailyGoalIntraday.Raw(
                sourceId = entity.sourceId,
                source = healthSource,
                type = type,
                value = entity.value,
                start = entity.start,
                end = entity.end,
                isSynced = entity.isSynced,
            )
        }
    }

    override suspend fun getNotSyncedIntradaysGroupedByMinute(
        limit: Int,
        healthSource: HealthSource,
    ): List<HistoryDailyGoalIntraday.PeriodGrouped> = withContext(Dispatchers.Default) {
        // The lambda's healthSource shadows the parameter, so each item takes its source from the
        // row's own key, not from the argument used to filter.
        dao.getUnsyncedGroups(healthSource.key, limit).mapNotNull { entity ->
            val healthSource = HealthSource.entries.find { it.key == entity.source } ?: return@mapNotNull null
            val type = HistoryDailyGoalIntraday.ValueType.entries.find { it.key == entity.type }
                ?: return@mapNotNull null

            // Besides the Raw fields, PeriodGrouped carries realEnd taken straight from the DAO
            // row.
            HistoryDailyGoalIntraday.PeriodGrouped(
                sourceId = entity.sourceId,
                source = healthSource,
                type = type,
                value = entity.value,
                start = entity.start,
                end = entity.end,
                isSynced = entity.isSynced,
                realEnd = entity.realEnd,
            )
        }
    }

    override suspend fun sendDailyGoalIntradays(intradays: List<HistoryDailyGoalIntraday>): List<HistoryDailyGoal> = withContext(Dispatchers.Default) {
        // Samples (A, X), (A, X), (B, X) become two source records: A/X holds two records and B/X
        // holds one. groupBy keeps the order in which keys first appear and the input order within
        // each group. isSynced is not sent.
        val groupedRecords = intradays.groupBy { it.sourceId to it.source }.map { (key, group) ->
            SendHistoryDailyGoalIntradaysRequest.IntradaySourceRecords(
                id = key.first,
                source = key.second.key,
                records = group.map { rawIntraday ->
                    SendHistoryDailyGoalIntradaysRequest.IntradaySourceRecords.IntradayRecord(
                        type = rawIntraday.type.key,
                        value = rawIntraday.value,
                        start = rawIntraday.start,
                        end = rawIntraday.end
                    )
                }
            )
        }
        // Only the response's data list is mapped and returned. Any failure from the call reaches
        // the caller, and this method does not mark stored rows as synced.
        apiService.postIntradays(
            SendHistoryDailyGoalIntradaysRequest(
                data = groupedRecords
            )
        ).data.map { it.toHistoryDailyGoal() }
    }

    override suspend fun clear() {
        dao.deleteAll()
    }
}
