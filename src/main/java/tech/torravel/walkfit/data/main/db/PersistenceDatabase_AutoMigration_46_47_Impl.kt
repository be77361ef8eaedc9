/*
 * Moves the schema from 46 to 47 by rebuilding the users table with a fixed column set and then
 * recreating seven views. migrate drops the views, creates _new_users, copies every listed column
 * from users by name, drops users and renames the copy into place. Only after that does it
 * recreate the views. The order matters: the copy needs both tables present, and the rename needs
 * the old name freed.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class PersistenceDatabase_AutoMigration_46_47_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    public override fun migrate(db: SupportSQLiteDatabase) {
        // As in the other steps, DROP VIEW has no IF EXISTS, so a view missing at version 46 makes
        // execSQL throw.
        listOf( "DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view",
            "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL)
        // The remaining views are dropped before users is touched. The column list of _new_users
        // fixes the final users schema, with id as primary key and canceled_subscription and
        // has_password defaulting to 0. Any users column outside this list is lost.
        listOf( "DROP VIEW history_activity_view", "DROP VIEW progress_daily_goal_view",
            "DROP VIEW daily_goal_steaks_view",
            "CREATE TABLE IF NOT EXISTS `_new_users` (`id` INTEGER NOT NULL, `name` TEXT, `birthday` INTEGER, `steps_goal` INTEGER, `units` TEXT NOT NULL, `weight` REAL, `target_weight` REAL, `height` REAL, `fitness_level` TEXT, `is_freemium` INTEGER NOT NULL, `calories_goal` INTEGER NOT NULL, `distance_goal` INTEGER, `time_goal` INTEGER NOT NULL, `gender` TEXT, `user_goals` TEXT, `goal` TEXT, `guides_purchased` TEXT, `email` TEXT, `consent_marketing` INTEGER, `active_training_plan_id` INTEGER, `intensity_level` TEXT, `start_plan_date` TEXT, `canceled_subscription` INTEGER NOT NULL DEFAULT 0, `problem_zones` TEXT, `has_password` INTEGER NOT NULL DEFAULT 0, `payment_platform` TEXT, `platform` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))").forEach(db::execSQL)
        // The INSERT maps columns by name, so every listed column must exist in the version 46
        // users table. An explicit NULL is not replaced by a default, so a NULL in any NOT NULL
        // column, such as created_at or has_password, makes the copy fail and halts the migration.
        // Rows keep their id values, and after DROP and RENAME the table is named users again.
        listOf(
            "INSERT INTO `_new_users` (`id`,`name`,`birthday`,`steps_goal`,`units`,`weight`,`target_weight`,`height`,`fitness_level`,`is_freemium`,`calories_goal`,`distance_goal`,`time_goal`,`gender`,`user_goals`,`goal`,`guides_purchased`,`email`,`consent_marketing`,`active_training_plan_id`,`intensity_level`,`start_plan_date`,`canceled_subscription`,`problem_zones`,`has_password`,`payment_platform`,`platform`,`created_at`) SELECT `id`,`name`,`birthday`,`steps_goal`,`units`,`weight`,`target_weight`,`height`,`fitness_level`,`is_freemium`,`calories_goal`,`distance_goal`,`time_goal`,`gender`,`user_goals`,`goal`,`guides_purchased`,`email`,`consent_marketing`,`active_training_plan_id`,`intensity_level`,`start_plan_date`,`canceled_subscription`,`problem_zones`,`has_password`,`payment_platform`,`platform`,`created_at` FROM `users`",
            "DROP TABLE `users`", "ALTER TABLE `_new_users` RENAME TO `users`",
            """
            CREATE VIEW `workout_block_with_exercises_view` AS SELECT 
                        workout_blocks.*, 
                        workout_to_workout_block_join.position, 
                        workout_to_workout_block_join.workout_id 
                    FROM workout_to_workout_block_join
                    INNER JOIN workout_blocks 
                        ON workout_blocks.id=block_id 
                    ORDER BY position
        """.trimIndent()).forEach(db::execSQL)
        // Full exercise rows carry block_type and need matching exercise and block rows.
        // workout_external_view drops join entries whose workout is missing, and the completion
        // view keeps them. Both plan views report the latest history created_at_utc per join id.
        // In the activity view, workout detail calories 5.5 and 7.2 give round sums 6 + 7 = 13,
        // and free walks add only their 'metric' split rows.
        listOf(
            """
            CREATE VIEW `workout_block_exercise_full_view` AS SELECT 
                        workout_block_exercises.*,
                        workout_exercises.*,
                        workout_blocks.type as block_type 
                    FROM workout_block_exercises 
                    INNER JOIN workout_exercises 
                        ON workout_exercises.id = block_exercise_id
                    INNER JOIN workout_blocks 
                        ON workout_blocks.id = block_id  
                    ORDER BY position
        """.trimIndent(),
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
        """.trimIndent(),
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
        """.trimIndent(),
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
        """.trimIndent()).forEach(db::execSQL)
        // Suppose plan goals start at S1 and at a later S2. A date after S2 matches both goal rows
        // before grouping, while a date between S1 and S2 matches only the S1 row. The
        // goal_achieved_showed flag passes straight through from daily_goals.
        db.execSQL("""
            CREATE VIEW `progress_daily_goal_view` AS SELECT 
                        daily_goals.date,
                        daily_goals.steps,
                        daily_goals.calories,
                        daily_goals.distance,
                        daily_goals.time,
                        daily_goals.goal_achieved_showed,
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
        """.trimIndent())
        // When start_date equals end_date, the day count is 0 + 1 = 1. If that day is also a rest
        // day, duration becomes 0.
        db.execSQL("""
            CREATE VIEW `daily_goal_steaks_view` AS SELECT 
                        daily_goal_steaks.*,
                        CAST(JULIANDAY(daily_goal_steaks.end_date) - JULIANDAY(daily_goal_steaks.start_date) + 1 AS INTEGER) - (
                            SELECT COUNT(*) 
                            FROM streak_rest_days 
                             WHERE daily_goal_steaks.start_date <= streak_rest_days.date
                                AND daily_goal_steaks.end_date >= streak_rest_days.date
                        ) AS duration
                    FROM daily_goal_steaks
        """.trimIndent())
    }
}
