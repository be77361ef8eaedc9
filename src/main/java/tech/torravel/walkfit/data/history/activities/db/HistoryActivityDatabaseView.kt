/*
 * Builds the read view behind most DAO queries. It holds every HistoryActivity column, createdAt
 * as the yyyy-MM text of createdAtUTC, and a workout type and name per workoutId. Those come from
 * the oldest plan template holding that workout, since SQLite fills bare columns from the MIN row.
 * The left join leaves them null for activities without a match.
 */
package tech.torravel.walkfit.data.history.activities.db

import androidx.room.DatabaseView
import androidx.room.Embedded

@DatabaseView(
    viewName = "HistoryActivityDatabaseView",
    value = """
        SELECT h.*, h.isSynced as isSynced, 
        strftime('%Y-%m', h.createdAtUTC) as createdAt, 
        wi.workoutActivityType, wi.workoutName
        FROM HistoryActivity h
        LEFT JOIN (
            SELECT 
                t.id as planId,
                tw.workoutId as workoutId,
                t.activityType as workoutActivityType,
                t.name as workoutName,
                MIN(t.createdAtUTC) as date
            FROM HistoryPlanTemplate t
            JOIN HistoryPlanTemplateWorkoutX tw ON t.id = tw.planId
            GROUP BY tw.workoutId
        ) wi ON wi.workoutId = h.workoutId
        ORDER BY datetime(h.createdAtUTC) DESC
    """,
)
data class HistoryActivityDatabaseView(
    @Embedded
    val activity: HistoryActivityEntity,
    val createdAt: String,
    val workoutActivityType: String?,
    val workoutName: String?,
)
