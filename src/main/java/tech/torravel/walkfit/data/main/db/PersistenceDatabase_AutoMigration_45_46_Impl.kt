/*
 * Moves the schema from 45 to 46: it drops seven views and the app_sessions table, then recreates
 * the views from new SQL. The new definitions no longer join users, add block_type and
 * activity-type columns, and match history_activity through workout_plan_id. app_sessions gets no
 * replacement table, so its rows are gone after this step. Views are created only after all drops,
 * each by execSQL in the order listed.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class PersistenceDatabase_AutoMigration_45_46_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    public override fun migrate(db: SupportSQLiteDatabase) {
        // These DROP VIEW statements carry no IF EXISTS, so each view must be present at version
        // 45 or execSQL throws.
        listOf( "DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view",
            "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL)
        // Dropping app_sessions deletes its data outright, and nothing here copies it elsewhere.
        listOf( "DROP VIEW history_activity_view", "DROP VIEW progress_daily_goal_view",
            "DROP VIEW daily_goal_steaks_view", "DROP TABLE `app_sessions`").forEach(db::execSQL)
        // Block rows now come without user weight. Full exercise rows gain block_type through an
        // INNER JOIN to workout_blocks, so an exercise whose block_id matches no block drops out
        // of that view. Both plan views match history on workout_plan_id, workout_id and position,
        // and MAX keeps the latest created_at_utc per join id, or NULL when nothing matches. The
        // completion view's LEFT JOIN workouts keeps a join entry whose workout is missing, with
        // workout_activity_type NULL.
        listOf(
            """
            CREATE VIEW `workout_block_with_exercises_view` AS SELECT 
                        workout_blocks.*, 
                        workout_to_workout_block_join.position, 
                        workout_to_workout_block_join.workout_id 
                    FROM workout_to_workout_block_join
                    INNER JOIN workout_blocks 
                        ON workout_blocks.id=block_id 
                    ORDER BY position
        """.trimIndent(),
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
        """.trimIndent()).forEach(db::execSQL)
        // The LEFT JOIN keeps activity rows whose workout_id matches no workout, with workout_name
        // and workout_activity_type NULL. Columns are qualified with history_activity because
        // workouts is now part of the FROM clause.
        db.execSQL("""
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
        """.trimIndent())
        // Each daily_goals date is paired with every personal_plan_goals row whose start_date is
        // on or before it, then grouped to one row per date in ascending order. Under the INNER
        // JOIN, a date earlier than every start_date has no match and is left out. The plan's
        // calories, distance, steps and time appear under *_goal names.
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
        // duration counts the streak's days inclusively, then subtracts the rest days inside the
        // range. If end is 6 days after start, that gives 6 + 1 = 7, and two streak_rest_days
        // dates within it leave 5. Both bounds are inclusive, so a rest day on the start or end
        // date also counts.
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
