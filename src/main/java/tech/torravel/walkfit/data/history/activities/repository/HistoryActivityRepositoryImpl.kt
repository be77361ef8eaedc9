/*
 * Implements the history activity repository over a local DAO and a remote API service. Records
 * are converted into database entities and inserted as unsynced. Reads come from the DAO as flows
 * or paging sources and pass through the mapping extensions declared in this package. Only
 * insights go to the network, with one request per call and nothing cached here.
 */
package tech.torravel.walkfit.data.history.activities.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_core.extention.toZonedDateTime
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityEntity
import tech.torravel.walkfit.data.history.activities.network.HistoryActivityApiService
import tech.torravel.walkfit.data.history.activities.network.response.HistoryInsightsResponse
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistoryActivityRepository
import tech.torravel.walkfit.data.history.activities.mappers.toHistoryActivityListInfo
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo
import tech.torravel.walkfit.models.history.activities.HistoryActivityMonthSummary
import tech.torravel.walkfit.models.history.activities.HistoryActivityRecord
import tech.torravel.walkfit.models.history.activities.HistoryInsights
import tech.torravel.walkfit.models.history.activities.HourSplit
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

@Bound
internal class HistoryActivityRepositoryImpl @Inject constructor(
    internal val activityDao: HistoryActivityDao,
    private val apiService: HistoryActivityApiService,
) : HistoryActivityRepository {

    /**
     * Nothing here catches errors, so a failing request propagates to the caller; both hourly
     * series keep the order the response gives them.
     */
    override suspend fun getHistoryInsights(): HistoryInsights {
        val result = apiService.fetchInsights()

        // ArrayList(...) copies each mapped list into a new ArrayList.
        return HistoryInsights(
            today = ArrayList(result.hourlyComparison.today.map { it.toHourSplit() }),
            average = ArrayList(result.hourlyComparison.average.map { it.toHourSplit() }),
        )
    }

    /**
     * The type and goal type are stored by their keys, and the duration as whole milliseconds, so
     * 1.5 ms becomes 1. The record's creation time is stored as a date-time string made via a
     * zoned date-time.
     */
    override suspend fun saveActivity(record: HistoryActivityRecord) {
        // A new activity has no difficulty or like yet and is not synced. A goal whose string form
        // is not numeric is stored as null.
        val activityEntity = HistoryActivityEntity(
            id = record.id,
            type = record.type.key,
            createdAtUTC = record.createdAt.toZonedDateTime().toDateTimeString(),
            name = record.name,
            distance = record.distanceMeters,
            calories = record.calories,
            steps = record.steps,
            timeMillis = record.time.inWholeMilliseconds,
            difficulty = null,
            like = null,
            goalType = record.goalType?.key,
            // The goal is passed through its string form before being stored
            goal = record.goal?.toString()?.toDoubleOrNull(),
            workout = record.workoutInfo?.let {
                // A record without workout info stores null here; planId is stored as
                // trainingPlanId.
                HistoryActivityEntity.WorkoutInfo(
                    workoutPosition = it.workoutPosition,
                    trainingPlanId = it.planId,
                    workoutId = it.workoutId,
                    isTreadmillEnabled = it.isTreadmillEnabled,
                )
            },
            isSynced = false,
            isStepsEstimated = record.isStepsEstimated,
        )
        // The insert runs only once the whole entity is built, so an exception in the conversion
        // above writes nothing.
        activityDao.insert(activityEntity)
    }

    /**
     * The bounds become date-time strings, and both filters are single-item lists: the WORKOUT
     * activity-type key and the given workout type's key. The DAO returns the count as a Flow.
     */
    override fun getWorkoutCompletes(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        type: WorkoutActivityType,
    ): Flow<Long> = activityDao.getCompletesAmountFlow(
        startDateTime.toDateTimeString(),
        endDateTime.toDateTimeString(),
        listOf(HistoryActivityType.WORKOUT.key),
        listOf(type.key),
        isCompleted = false,
    )

    /** Pages of the activity list, newest first; each call of the result makes a new source. */
    fun getHistoryActivityListDataSource(): () -> PagingSource<Int, HistoryActivityListInfo> =
        activityDao.getActivityListInfoPagingSource()
            .map { it.toHistoryActivityListInfo() }
            .asPagingSourceFactory()

    /** One summary per month that has activities, newest month first. */
    fun getHistoryActivityMonthsSummary(): Flow<List<HistoryActivityMonthSummary>> =
        activityDao.getMonthSummaries().mapToMonthsSummary()

    /** The newest [limit] activities, emitted again on every change. */
    fun getHistoryActivityLimitedListFlow(limit: Int): Flow<List<HistoryActivityListInfo>> =
        activityDao.getActivityListInfoLimited(limit).mapToActivityListInfo()

    /**
     * Arguments are positional, so their order must match the order of HourSplit's constructor
     * parameters.
     */
    private fun HistoryInsightsResponse.HourlyComparison.HourSplitApiModel.toHourSplit(): HourSplit =
        HourSplit(hour, steps, distance, calories, time)
}
