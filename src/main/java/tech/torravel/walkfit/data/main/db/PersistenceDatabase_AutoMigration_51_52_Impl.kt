/*
 * Moves the schema from 51 to 52 by dropping the history_split table and recreating seven views.
 * Free-walk calories are now read from history_activity itself. The new history_activity_view no
 * longer refers to history_split, so it can be created after that table is gone. All split rows
 * are deleted with the table. The other views are recreated from the SQL listed here, each by its
 * own execSQL in order.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class PersistenceDatabase_AutoMigration_51_52_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    public override fun migrate(db: SupportSQLiteDatabase) {
        // Each view must exist at version 51, since these DROP VIEW statements have no IF EXISTS
        // and a missing one throws.
        listOf( "DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view",
            "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL)
        // history_split is dropped only after history_activity_view, the view here that read from
        // it, is gone. No split data survives the drop.
        listOf( "DROP VIEW history_activity_view", "DROP VIEW progress_daily_goal_view",
            "DROP VIEW daily_goal_steaks_view", "DROP TABLE `history_split`").forEach(db::execSQL)
        // Block rows are listed per workout by join position. workout_external_view's INNER JOIN
        // omits join entries whose workout row is missing, while the completion view's LEFT JOIN
        // keeps them with a NULL workout_activity_type. In both plan views, created_at_utc is the
        // latest matching history time per join id.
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
        // A free walk's calories_sum is now the rounded calories stored on its own activity row:
        // 123.6 gives 124.0 and NULL calories give NULL. Workout rows still sum their rounded
        // detail calories, so details of 2.4 and 3.5 give 2 + 4 = 6. created_at is still shifted
        // to local time.
        db.execSQL("""
            CREATE VIEW `history_activity_view` AS SELECT 
                        history_activity.*, 
                        workouts.name as workout_name,
                        workouts.activity_type as workout_activity_type,
                        datetime(history_activity.created_at_utc, 'localtime') as created_at,
                        
                        CASE history_activity.type 
                            WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)
                            WHEN 'free_walk' THEN round(history_activity.calories)
                            ELSE 0
                        END calories_sum
                    
                    FROM history_activity
                    LEFT JOIN workouts ON workouts.id = history_activity.workout_id
                    WHERE history_activity.type in ('free_walk', 'workout')
        """.trimIndent())
        // Only dates on or after the earliest plan start_date appear, one row per date in
        // ascending order, with the plan goals next to the day's totals.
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
        // For a streak that spans ten calendar days, JULIANDAY gives 9, plus 1 is 10, and three
        // rest days inside the range leave a duration of 7. CAST to INTEGER truncates any
        // fractional day difference.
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
