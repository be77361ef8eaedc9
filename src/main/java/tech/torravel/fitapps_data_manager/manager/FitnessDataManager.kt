/*
 * Declares the contract of a fitness data manager. It observes steps and data types as flows,
 * loads and aggregates samples, and syncs, inserts, replaces, updates and deletes records. It also
 * saves single samples and daily activity, merges and filters flows, and exposes a speed provider.
 * The companion holds one shared nullable implementation and a lock object.
 */
package tech.torravel.fitapps_data_manager.manager

import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityDistanceSplit
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPeriodSplit
import tech.torravel.fitapps_data_manager.domain.model.AggregatedDailyActivity
import tech.torravel.fitapps_data_manager.domain.model.SourceActivitySplit
import tech.torravel.fitapps_data_manager.provider.speed.SpeedProvider

interface FitnessDataManager {

    fun observeSteps(
        customGoal: Double,
    ): Flow<List<AggregatedDailyActivity>>

    /**
     * Stores a running step total of the FitBit source and returns the steps it added.
     */
    suspend fun loadSamplesSince(records: Int, startOfDay: LocalDateTime): Int

    fun observeDataTypes(types: Set<ActivitySource>): Flow<List<ActivityPerSecond>>

    suspend fun aggregateValues(dates: Set<LocalDate>, customGoal: Double): List<AggregatedDailyActivity>

    suspend fun syncRecords(
        periods: List<Pair<LocalDateTime, LocalDateTime>>,
        isMetricUnits: Boolean,
    ): List<AggregatedActivityDistanceSplit>

    suspend fun replaceRecords(
        periods: List<Pair<LocalDateTime, LocalDateTime>>,
        splitsPeriods: List<List<Pair<LocalDateTime, LocalDateTime>>>,
    ): List<AggregatedActivityPeriodSplit>

    suspend fun deleteRecords(
        records: List<SourceActivitySplit>,
    ): Int

    suspend fun insertRecords(
        records: List<ActivityPerSecond>,
    )

    suspend fun updateRecords(
        activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
        exercisePeriods: List<List<Pair<LocalDateTime, LocalDateTime>>>?,
    ): Int

    suspend fun saveSample(
        steps: Int,
        timestamp: Long,
        speed: Double?,
        requiredData: Double?,
    )

    suspend fun saveDailyActivity(
        date: LocalDate,
        stepsCount: Int,
        distance: Double,
        timeOffset: Long,
        calories: Double,
    )

    fun combineSources(
        sourceAutoUpdate: Flow<List<Pair<LocalDateTime, LocalDateTime>>>,
        sideSource: Flow<List<List<Pair<LocalDateTime, LocalDateTime>>>>,
    ): Flow<List<AggregatedActivityPeriodSplit>>

    fun getSpeedProvider(): SpeedProvider

    fun filterSource(
        source: Flow<List<Pair<LocalDateTime, LocalDateTime>>>,
        dataTypes: Boolean,
    ): Flow<List<AggregatedActivityDistanceSplit>>

    suspend fun refreshData()

    companion object {
        // Starts null, and nothing in this interface assigns it, so readers must null-check it.
        var impl: FitnessDataManagerImpl? = null

        // A plain object usable as a monitor for synchronized blocks; this interface never locks
        // on it.
        val lock = Any()
    }
}
