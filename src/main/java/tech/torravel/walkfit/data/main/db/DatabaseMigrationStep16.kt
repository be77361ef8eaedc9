/*
 * Introduces per-date goals. It adds intensity_level, start_plan_date and name text columns to
 * users, and creates personal_plan_goals plus a view that pairs each day's totals with goals. It
 * also rebuilds two workout views, then seeds one goal row from the goals currently stored in
 * users.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.addTextColumn
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

internal class DatabaseMigrationStep16(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.addTextColumn("users", "intensity_level")
        db.addTextColumn("users", "start_plan_date")
        db.addTextColumn("users", "name")

        // start_date is the key, so there is at most one goal set per start date. It is text, and
        // the view compares it with daily_goals.date as text, so both must use the same sortable
        // format as the seeded 1900-01-01.
        db.execSQL(
            """
                            CREATE TABLE personal_plan_goals (
                                start_date TEXT PRIMARY KEY NOT NULL,
                                calories INTEGER NOT NULL,
                                distance INTEGER NOT NULL,
                                steps INTEGER NOT NULL,
                                time INTEGER NOT NULL,
                                goal_type TEXT NOT NULL
                            )
                        """,
        )

        // Each day joins every goal row whose start_date is on or before it, so a day earlier than
        // all start dates is left out of the view; rows are then grouped to one per date.
        db.execSQL(
            """
         CREATE VIEW `progress_daily_goal_view` AS SELECT 
            daily_goals.date,
            daily_goals.steps,
            daily_goals.calories,
            daily_goals.distance,
            daily_goals.time,
            personal_plan_goals.calories as calories_goal,
            personal_plan_goals.distance as distance_goal,
            personal_plan_goals.steps as steps_goal,
            personal_plan_goals.time as time_goal
        FROM daily_goals
        INNER JOIN personal_plan_goals 
            ON daily_goals.date >= personal_plan_goals.start_date
        GROUP BY daily_goals.date
            HAVING MAX(personal_plan_goals.start_date)
        ORDER BY daily_goals.date
                        """,
        )

        // SQLite has no way to replace a view in place, so each view is dropped before being
        // recreated under its name. workout_external_view now takes the latest
        // history_activity.created_at_utc for each plan slot instead of reading completions, and
        // neither view joins users any more.
        listOf(
            "DROP VIEW workout_external_view",
            """
    CREATE VIEW `workout_external_view` AS SELECT 
            workouts.*,
            training_plan_to_workout_join.id as join_id, 
            training_plan_to_workout_join.workout_id as join_workout_id, 
            training_plan_to_workout_join.training_plan_id as join_training_plan_id, 
            training_plan_to_workout_join.position as join_position,
            MAX(history_activity.created_at_utc) as created_at_utc
        FROM training_plan_to_workout_join
        INNER JOIN workouts 
            ON workouts.id = training_plan_to_workout_join.workout_id
        LEFT JOIN history_activity 
            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id 
                AND history_activity.workout_id = training_plan_to_workout_join.workout_id 
                AND history_activity.workout_position = training_plan_to_workout_join.position
        GROUP BY training_plan_to_workout_join.id
                        """,
            "DROP VIEW workout_block_with_exercises_view",
            """
    CREATE VIEW `workout_block_with_exercises_view` AS SELECT 
            workout_blocks.*, 
            workout_to_workout_block_join.position, 
            workout_to_workout_block_join.workout_id 
        FROM workout_to_workout_block_join
        INNER JOIN workout_blocks 
            ON workout_blocks.id=block_id 
        ORDER BY position
                        """,
        ).forEach(db::execSQL)

        // Only the first users row is read; with no user, no goal row is inserted. A null
        // distance_goal becomes 4000 and a null steps_goal becomes 10000, so distance NULL and
        // steps 8000 seed 4000 and 8000.
        val cursor = db.query("SELECT calories_goal, distance_goal, steps_goal, time_goal FROM users")
        if (cursor.moveToFirst()) {
            val privCaloriesGoal = ContentValues().apply {
                put("start_date", "1900-01-01")
                put("calories", cursor.getInt(0))
                put("distance", if (cursor.isNull(1)) 4000 else cursor.getInt(1))
                put("steps", if (cursor.isNull(2)) 10000 else cursor.getInt(2))
                put("time", cursor.getInt(3))
                put("goal_type", PersonalPlanGoalType.LOCAL_ONLY.key)
            }
            // CONFLICT_REPLACE overwrites any row already keyed 1900-01-01.
            db.insert("personal_plan_goals", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, privCaloriesGoal)
        }
        cursor.close()
    }
}
