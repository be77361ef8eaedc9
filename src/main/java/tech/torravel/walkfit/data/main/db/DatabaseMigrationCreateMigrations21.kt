/*
 * Adds an activity_type column to workouts and rebuilds history_activity so that its
 * training_plan_id column becomes workout_plan_id. The three views that read history_activity are
 * dropped first, so the table can be replaced. After the copy, drop and rename, the views are
 * created again against the new column name. The last two views also expose the new
 * workouts.activity_type column as workout_activity_type.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.addTextColumn
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

class DatabaseMigrationCreateMigrations21(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Every existing workout gets the WALKING key as its activity type.
        db.addTextColumn(
            tableName = "workouts",
            columnName = "activity_type",
            columnValue = WorkoutActivityType.WALKING.key,
            isNotNull = true
        )

        // Views depend on history_activity, so they are dropped before the table is rebuilt
        db.execSQL("DROP VIEW workout_external_view")
        db.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view")
        db.execSQL("DROP VIEW history_activity_view")
        // The temporary table declares every history_activity column with its type and
        // nullability, and it is keyed by the text id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `temp_history_activity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at_utc` TEXT NOT NULL, `name` TEXT NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, `steps` INTEGER NOT NULL, `time` INTEGER NOT NULL, `difficulty` TEXT, `like` INTEGER, `goal_type` TEXT, `goal` REAL, `synced` INTEGER NOT NULL, `workout_plan_id` INTEGER, `workout_position` INTEGER, `workout_id` INTEGER, PRIMARY KEY(`id`))")
        // Columns are copied by position, so the old training_plan_id values land in
        // workout_plan_id. Every other column keeps its name.
        db.execSQL("INSERT INTO temp_history_activity(id, type, created_at_utc, name, distance, calories, steps, time, difficulty, like, goal_type, goal, synced, workout_plan_id, workout_position, workout_id) SELECT id, type, created_at_utc, name, distance, calories, steps, time, difficulty, like, goal_type, goal, synced, training_plan_id, workout_position, workout_id FROM history_activity")
        db.execSQL("DROP TABLE history_activity")
        // Dropping first frees the original name, which the view definitions below depend on.
        db.execSQL("ALTER TABLE temp_history_activity RENAME TO history_activity")

        // This view gives one row per training_plan_to_workout_join row. The inner join leaves out
        // links whose workout no longer exists. created_at_utc is the latest history entry that
        // matches the plan, workout and position, or NULL when no entry matches.
        db.execSQL(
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
            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id 
                AND history_activity.workout_id = training_plan_to_workout_join.workout_id 
                AND history_activity.workout_position = training_plan_to_workout_join.position
        GROUP BY training_plan_to_workout_join.id
                        """
        )

        // Unlike the view above, this one left-joins workouts, so a link without a workout still
        // appears with a NULL workout_activity_type. Rows come out in position order.
        db.execSQL(
            """
    CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT 
            training_plan_to_workout_join.*,
            MAX(history_activity.created_at_utc) as created_at_utc,
            workouts.activity_type as workout_activity_type
        FROM training_plan_to_workout_join
        LEFT JOIN workouts
            on workouts.id = training_plan_to_workout_join.workout_id
        LEFT JOIN history_activity 
            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id 
                AND history_activity.workout_id = training_plan_to_workout_join.workout_id 
                AND history_activity.workout_position = training_plan_to_workout_join.position
        GROUP BY training_plan_to_workout_join.id
        ORDER BY training_plan_to_workout_join.position
                        """
        )

        // This view lists only free_walk and workout entries. created_at converts the stored UTC
        // time to device local time with SQLite's datetime. calories_sum totals the rounded
        // calories of the matching detail rows, counting only metric splits for free walks. For
        // example, metric splits of 10.4 and 20.6 give 10 + 21 = 31. An activity with no detail
        // rows gets NULL, because SUM over no rows is NULL.
        db.execSQL(
            """
    CREATE VIEW `history_activity_view` AS SELECT 
            history_activity.*, 
            workouts.name as workout_name,
            workouts.activity_type as workout_activity_type,
            datetime(history_activity.created_at_utc, 'localtime') as created_at,
            
            CASE history_activity.type 
                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)
                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')
                ELSE 0
            END calories_sum
        
        FROM history_activity
        LEFT JOIN workouts ON workouts.id = history_activity.workout_id
        WHERE history_activity.type in ('free_walk', 'workout')
                        """
        )
    }
}
