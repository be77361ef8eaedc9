/*
 * Read-only view that adds a local-time copy of each activity row. SQLite's datetime with the
 * 'localtime' modifier builds that copy from the stored UTC string, and the original columns stay
 * alongside it.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity

import androidx.room.DatabaseView

@DatabaseView(viewName = "ActivityLocaltimeDatabaseView",
    value = """
        	SELECT datetime(dateTimeUTC, 'localtime') AS dateTime, dateTimeUTC, source, steps, calories, distance 
        	FROM ActivityEntity
        """)
data class ActivityLocaltimeDatabaseView(
    val dateTime: String,
    val dateTimeUTC: String,
    val source: String,
    val steps: Double,
    val calories: Double,
    val distance: Double
)
