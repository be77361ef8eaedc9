/*
 * Takes the database from version 43 to 44. It drops users.goal, adds goal_achieved_showed to
 * daily_goals with a default of 0, and rebuilds progress_daily_goal_view so the view exposes that
 * column next to the plan goals. Then, if the last_date_goal_achieved_screen_was_showed preference
 * holds a date, each view row on or before that date whose steps reached steps_goal is passed to
 * ChallengeGoalUpdater(db, 1).
 */
package tech.torravel.walkfit.data.main.db

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import java.math.BigDecimal
import java.time.LocalDate

import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.fitapps_core_android.data_store.dataStoreValue
import tech.torravel.fitapps_database_helper.extenstion.addColumn
import tech.torravel.fitapps_database_helper.extenstion.dropColumn
import tech.torravel.fitapps_database_helper.extenstion.forEachRow

internal class ProgressDailyGoalMigration(
    val migration: DatabaseMigration,
) : Migration(43, 44) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.dropColumn("users", "goal")
        db.execSQL("DROP VIEW progress_daily_goal_view")
        // The column must exist before the view is recreated, because the view selects it.
        db.addColumn("daily_goals", "goal_achieved_showed", 0, true)

        // Each daily_goals row joins every personal_plan_goals row that starts on or before its
        // date, and the result is grouped to one row per date.
        db.execSQL("\n    CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            daily_goals.goal_achieved_showed,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date\n                        ")

        val lastDateAchievedWasShown = migration.prefsManager.getDataStore2().dataStoreValue(
            longPreferencesKey("last_date_goal_achieved_screen_was_showed"),
            DataStoreMapper.localDateMapper(),
        ).blockingGet()

        // A missing preference yields null and skips the update. Otherwise the date's ISO text is
        // placed into the query and compared as text.
        lastDateAchievedWasShown?.toString()?.let { date ->
            db.forEachRow(
                sql = "SELECT date FROM progress_daily_goal_view WHERE steps >= steps_goal AND date <= '$date'",
                readRow = {
                    ChallengeGoalUpdater(db, 1)(it)
                }
            )
        }
    }
}
