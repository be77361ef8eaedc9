/*
 * Connects the split repository interface to the Room DAO and converts between HistorySplit models
 * and HistorySplitEntity rows in both directions. Reads go through toHistorySplit, and writes
 * build entities inline with units stored as their key.
 */
package tech.torravel.walkfit.data.history.activities.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.db.split.HistorySplitDao
import tech.torravel.walkfit.data.history.activities.db.split.HistorySplitEntity
import tech.torravel.walkfit.data.history.activities.mappers.toHistorySplit
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistorySplitsRepository
import tech.torravel.walkfit.models.history.activities.HistorySplit

@Bound
internal class HistorySplitsRepositoryImpl @Inject constructor (
    private val dao: HistorySplitDao,
) : HistorySplitsRepository {

    /**
     * Deletes every stored split row for the activity, across all units, and reads or returns
     * nothing.
     */
    override suspend fun getSplits(activityId: String) {
        dao.deleteByActivityId(activityId)
    }

    /**
     * The units value must match the stored key string exactly. flowOn runs both the Room query
     * and the mapping on the IO dispatcher.
     */
    override fun observeSplits(activityId: String, units: String): Flow<List<HistorySplit>> =
        dao.getSplitsFlow(activityId, units)
            .map { entityList -> entityList.map { it.toHistorySplit()} }
            .flowOn(Dispatchers.IO)

    /**
     * Each row stores units.key, which toHistorySplit later parses back with Units.fromKey.
     */
    override suspend fun saveSplits(data: ArrayList<HistorySplit>) {
        dao.insertAll(data.map { mapping ->
        HistorySplitEntity(
            activityId = mapping.activityId,
            distance = mapping.distance,
            units = mapping.units.key,
            calories = mapping.calories,
            steps = mapping.steps,
            timeMillis = mapping.time.value
        )
    })
    }

    private suspend fun loadSplits() = dao
        .getSplits(
            activityId = "",
            units = ""
        )
        .map { it.toHistorySplit() }
}
