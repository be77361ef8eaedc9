/*
 * Declares the Room database at schema version 59 with one abstract accessor per DAO, and Room
 * generates the subclass that implements every accessor. When an existing database file is opened,
 * Room compares its stored version with 59 and runs the registered migrations, such as the 54 to
 * 55 step, to close the gap.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import tech.torravel.walkfit.data.awards.db.AwardDao
import tech.torravel.walkfit.data.challenges.db.ChallengeDao
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao
import tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayDao
import tech.torravel.walkfit.data.integrations.db.IntegrationDao
import tech.torravel.walkfit.data.reminder.db.RemindersDao
import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayDao
import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDao
import tech.torravel.walkfit.data.user.db.UserDao
import tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackDao
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao
import tech.torravel.walkfit.data.workout.db.content_hash.ContentHashDao
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao
import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsDao

/**
 * Raising this number needs a Migration for the step from the previous version; otherwise Room
 * refuses existing databases unless destructive fallback is configured.
 */
@Database(version = 59)
@TypeConverters
abstract class PersistenceDatabase : RoomDatabase() {
    /**
     * Room implements each accessor, and DAOs taken from one instance share its connection and
     * transactions.
     */
    abstract fun getHistoryDetailDao(): HistoryDetailDao
    abstract fun getHistoryGpsDao(): HistoryGpsDao
    abstract fun getIntegrationDao(): IntegrationDao
    abstract fun getPersonalPlanGoalsDao(): PersonalPlanGoalsDao
    abstract fun getRemindersDao(): RemindersDao
    abstract fun getStreakRestDayDao(): StreakRestDayDao
    abstract fun getTrainingPlanDao(): TrainingPlanDao
    abstract fun getTrainingPlanToWorkoutDao(): TrainingPlanToWorkoutDao
    abstract fun getUserDao(): UserDao
    abstract fun getWorkoutBlockDao(): WorkoutBlockDao
    abstract fun getWorkoutBlockExerciseDao(): WorkoutBlockExerciseDao
    abstract fun getWorkoutDao(): WorkoutDao
    abstract fun getWorkoutExerciseDao(): WorkoutExerciseDao
    abstract fun getWorkoutToWorkoutBlockDao(): WorkoutToWorkoutBlockDao
    abstract fun getAudioTrackDao(): AudioTrackDao
    abstract fun getAwardDao(): AwardDao
    abstract fun getChallengeDao(): ChallengeDao
    abstract fun getContentHashDao(): ContentHashDao
    abstract fun getHistoryDailyGoalDao(): HistoryDailyGoalDao
    abstract fun getHistoryDailyGoalIntradayDao(): HistoryDailyGoalIntradayDao
    abstract fun getDailyGoalStreakDao(): DailyGoalStreakDao
    abstract fun getHistoryActivityDao(): HistoryActivityDao

    /**
     * An empty companion lets extension functions be declared on PersistenceDatabase.Companion and
     * called through the class name.
     */
    companion object
}
