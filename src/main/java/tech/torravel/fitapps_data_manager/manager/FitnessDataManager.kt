/*
 * Declares the contract of a fitness data manager. It observes steps and data types as flows,
 * loads and aggregates samples, and syncs, inserts, replaces, updates and deletes records. It also
 * saves single samples and daily activity, merges and filters flows, and exposes a speed provider.
 * Most parameters and results are star-projected or Any?, so callers cast them. The companion
 * holds one shared nullable implementation and a lock object.
 */
package tech.torravel.fitapps_data_manager.manager

import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_data_manager.provider.speed.SpeedProvider

interface FitnessDataManager {

    fun observeSteps(
        period: Double,
    ): Flow<*>

    /**
     * type is an integer code; since the result is Any?, callers must cast it.
     */
    suspend fun loadSamplesSince(type: Int, since: LocalDateTime): Any?

    fun observeDataTypes(types: Set<*>): Flow<*>

    suspend fun aggregateValues(types: Set<*>, groupBySeconds: Double): Any?

    suspend fun syncRecords(
        dataObjects: List<*>,
        isHistorySync: Boolean,
    ): Any?

    suspend fun replaceRecords(
        oldRecords: List<*>,
        newRecords: List<*>,
    )

    suspend fun deleteRecords(
        records: List<*>,
    )

    suspend fun insertRecords(
        records: ArrayList<*>,
    )

    suspend fun updateRecords(
        oldRecords: ArrayList<*>,
        newRecords: List<*>,
    )

    suspend fun saveSample(
        type: Int,
        localTime: Long,
        heartBeat: Double?,
        dataOffset: Double?,
    )

    suspend fun saveDailyActivity(
        date: LocalDate,
        stepsCount: Int,
        distance: Double,
        timeOffset: Long,
        calories: Double,
    )

    fun combineSources(
        sourceAutoUpdate: Flow<*>,
        sideSource: Flow<*>,
    ): Flow<*>

    fun getSpeedProvider(): SpeedProvider

    fun filterSource(
        source: Flow<*>,
        dataTypes: Boolean,
    ): Flow<*>

    suspend fun refreshData()

    companion object {
        // Starts null, and nothing in this interface assigns it, so readers must null-check it.
        var impl: FitnessDataManagerImpl? = null

        // A plain object usable as a monitor for synchronized blocks; this interface never locks
        // on it.
        val lock = Any()
    }
}
