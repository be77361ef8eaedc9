/*
 * Saves splits and reads them back by split id, either once or as an observed flow that may emit
 * null.
 */
package tech.torravel.walkfit.domain_impl.history.activities.repository

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.activities.HistorySplit

interface HistorySplitsRepository {
    suspend fun saveSplits(splits: ArrayList<HistorySplit>)
    suspend fun getSplits(splitId: String)
    fun observeSplits(splitId: String, sourceId: String): Flow<List<HistorySplit>>
}
