/*
 * Moves the database from schema 19 to 20 by rebuilding the daily_goals table and recreating five
 * views around that rebuild. migrate first drops every view. It then copies daily_goals into a new
 * table, drops the old table and renames the copy. Last, it recreates each view from the SQL given
 * here. Statements run in list order through execSQL, and one that fails throws and stops the
 * rest.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Both version numbers go unchanged to Migration, which uses them to decide which upgrade step
 * this object covers.
 */
internal class PersistenceDatabase_AutoMigration_19_20_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    public override fun migrate(db: SupportSQLiteDatabase) {
        // DROP VIEW has no IF EXISTS here, so each of these views must already exist in the
        // version 19 database or execSQL throws.
        listOf( "DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view",
            "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL)
        // daily_goals is rebuilt by copy and rename, and the new created_at is filled from the old
        // updated_at. A row whose updated_at is 'X' comes out with created_at 'X'. Old columns not
        // named in the SELECT are not carried over, and date stays the primary key.
        listOf( "DROP VIEW history_activity_view",
            "CREATE TABLE IF NOT EXISTS `_new_daily_goals` (`date` TEXT NOT NULL, `created_at` TEXT NOT NULL, `steps` INTEGER NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `time` INTEGER NOT NULL, `synced_steps` INTEGER NOT NULL, PRIMARY KEY(`date`))",
            "INSERT INTO `_new_daily_goals` (`date`,`created_at`,`steps`,`calories`,`distance`,`time`,`synced_steps`) SELECT `date`,`updated_at`,`steps`,`calories`,`distance`,`time`,`synced_steps` FROM `daily_goals`",
            "DROP TABLE `daily_goals`").forEach(db::execSQL)
        // The rename has to follow DROP TABLE, because the name daily_goals is free only then. The
        // block view's LEFT JOIN users has no ON condition, so each block row pairs with every
        // users row, and with no users row user_weight is NULL. workout_external_view instead uses
        // INNER JOIN users, so it yields no rows while users is empty. Its MAX(created_at_utc) per
        // join id is the latest matching history time, or NULL when none matches.
        listOf( "ALTER TABLE `_new_daily_goals` RENAME TO `daily_goals`",
            """
            CREATE VIEW `workout_block_with_exercises_view` AS SELECT 
                        workout_blocks.*, 
                        users.weight as user_weight,
                        workout_to_workout_block_join.position, 
                        workout_to_workout_block_join.workout_id 
                    FROM workout_to_workout_block_join
                    INNER JOIN workout_blocks 
                        ON workout_blocks.id=block_id 
                    LEFT JOIN users
                    ORDER BY position
        """.trimIndent(),
            """
            CREATE VIEW `workout_block_exercise_full_view` AS SELECT 
                        workout_block_exercises.*,
                        workout_exercises.* 
                    FROM workout_block_exercises 
                    INNER JOIN workout_exercises 
                        ON workout_exercises.id = block_exercise_id 
                    ORDER BY position
        """.trimIndent(),
            """
            CREATE VIEW `workout_external_view` AS SELECT 
                        workouts.*,
                        users.weight as user_weight,
                        training_plan_to_workout_join.id as join_id, 
                        training_plan_to_workout_join.workout_id as join_workout_id, 
                        training_plan_to_workout_join.training_plan_id as join_training_plan_id, 
                        training_plan_to_workout_join.position as join_position,
                        MAX(history_activity.created_at_utc) as created_at_utc
                    FROM training_plan_to_workout_join
                    INNER JOIN workouts 
                        ON workouts.id = training_plan_to_workout_join.workout_id
                    INNER JOIN users
                    LEFT JOIN history_activity 
                        ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id 
                            AND history_activity.workout_id = training_plan_to_workout_join.workout_id 
                            AND history_activity.workout_position = training_plan_to_workout_join.position
                    GROUP BY training_plan_to_workout_join.id
        """.trimIndent()).forEach(db::execSQL)
        // Yields one row per plan-to-workout join entry, ordered by position. If history rows at
        // time A and a later time B match the same plan, workout and position, created_at_utc is
        // B.
        db.execSQL("""
            CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT 
                        training_plan_to_workout_join.*,
                        MAX(history_activity.created_at_utc) as created_at_utc
                    FROM training_plan_to_workout_join
                    LEFT JOIN history_activity 
                        ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id 
                            AND history_activity.workout_id = training_plan_to_workout_join.workout_id 
                            AND history_activity.workout_position = training_plan_to_workout_join.position
                    GROUP BY training_plan_to_workout_join.id
                    ORDER BY training_plan_to_workout_join.position
        """.trimIndent())
        // Only 'free_walk' and 'workout' rows pass the WHERE, and created_at is shifted to device
        // local time. For a workout with detail calories 10.4 and 20.6, calories_sum is 10 + 21 =
        // 31. A free walk sums only its rounded 'metric' split rows. When no row matches, SUM
        // gives NULL.
        db.execSQL("""
            CREATE VIEW `history_activity_view` AS SELECT 
                        *, 
                        datetime(created_at_utc, 'localtime') as created_at,
                        
                        CASE type 
                            WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)
                            WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')
                            ELSE 0
                        END calories_sum
                    
                    FROM history_activity
                    WHERE type in ('free_walk', 'workout')
        """.trimIndent())
    }
}
