/*
 * Saves splits and reads them back by split id, either once or as an observed flow that may emit
 * null.
 */
package tech.torravel.walkfit.domain_impl.history.activities.repository

import kotlinx.coroutines.flow.Flow

interface HistorySplitsRepository {
    suspend fun saveSplits(splits: ArrayList<Split>)
    suspend fun getSplits(splitId: String): List<Split>
    fun observeSplits(splitId: String, sourceId: String): Flow<List<Split>?>
}
