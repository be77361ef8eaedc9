package tech.torravel.walkfit.domain_impl.history.activities.repository

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.history.activities.HistoryActivityRecord
import tech.torravel.walkfit.models.history.activities.HistoryInsights

/**
 * History activities: the backend's insights and the local activity table.
 */
public interface HistoryActivityRepository {

    suspend fun getHistoryInsights(): HistoryInsights

    suspend fun saveActivity(record: HistoryActivityRecord)

    /** How many workouts of [type] were completed between the date-times, again on every change. */
    fun getWorkoutCompletes(startDateTime: LocalDateTime, endDateTime: LocalDateTime, type: WorkoutActivityType): Flow<Long>
}
