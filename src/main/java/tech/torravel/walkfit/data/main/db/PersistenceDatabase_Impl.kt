/*
 * Builds the concrete Room database. It creates the SQLite open helper around
 * PersistenceDatabaseDelegate, tells the invalidation tracker which tables and views to watch, and
 * hands out one lazily built DAO for each table group. Room calls createOpenHelper and
 * createInvalidationTracker during its own setup, and the delegate reaches back through callbacks
 * and attachDatabase once the file is open. getAutoMigrations, getRequiredTypeConverters and
 * getRequiredAutoMigrationSpecs answer Room's setup checks. clearAllTables empties every table in
 * one transaction.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import tech.torravel.walkfit.data.awards.db.AwardDao
import tech.torravel.walkfit.data.awards.db.AwardDao_Impl
import tech.torravel.walkfit.data.challenges.db.ChallengeDao
import tech.torravel.walkfit.data.challenges.db.ChallengeDao_Impl
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao_Impl
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao_Impl
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao_Impl
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao_Impl
import tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayDao
import tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayDao_Impl
import tech.torravel.walkfit.data.integrations.db.IntegrationDao
import tech.torravel.walkfit.data.integrations.db.IntegrationDao_Impl
import tech.torravel.walkfit.data.reminder.db.RemindersDao
import tech.torravel.walkfit.data.reminder.db.RemindersDao_Impl
import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayDao
import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayDao_Impl
import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDao
import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDao_Impl
import tech.torravel.walkfit.data.user.db.UserDao
import tech.torravel.walkfit.data.user.db.UserDao_Impl
import tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackDao
import tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackDao_Impl
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao_Impl
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao_Impl
import tech.torravel.walkfit.data.workout.db.content_hash.ContentHashDao
import tech.torravel.walkfit.data.workout.db.content_hash.ContentHashDao_Impl
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao_Impl
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao_Impl
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao_Impl
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao_Impl
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao_Impl
import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsDao
import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsDao_Impl

public class PersistenceDatabase_Impl : PersistenceDatabase() {
  /**
   * Each DAO is built on the first call to its getter and then reused. Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one instance. Every DAO receives this
   * database instance.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _historyDailyGoalDao: Lazy<HistoryDailyGoalDao> = lazy {
    HistoryDailyGoalDao_Impl(this)
  }

  private val _historyDailyGoalIntradayDao: Lazy<HistoryDailyGoalIntradayDao> = lazy {
    HistoryDailyGoalIntradayDao_Impl(this)
  }

  private val _dailyGoalStreakDao: Lazy<DailyGoalStreakDao> = lazy {
    DailyGoalStreakDao_Impl(this)
  }

  private val _awardDao: Lazy<AwardDao> = lazy {
    AwardDao_Impl(this)
  }

  private val _challengeDao: Lazy<ChallengeDao> = lazy {
    ChallengeDao_Impl(this)
  }

  private val _contentHashDao: Lazy<ContentHashDao> = lazy {
    ContentHashDao_Impl(this)
  }

  private val _workoutExerciseDao: Lazy<WorkoutExerciseDao> = lazy {
    WorkoutExerciseDao_Impl(this)
  }

  private val _workoutToWorkoutBlockDao: Lazy<WorkoutToWorkoutBlockDao> = lazy {
    WorkoutToWorkoutBlockDao_Impl(this)
  }

  private val _workoutBlockExerciseDao: Lazy<WorkoutBlockExerciseDao> = lazy {
    WorkoutBlockExerciseDao_Impl(this)
  }

  private val _workoutDao: Lazy<WorkoutDao> = lazy {
    WorkoutDao_Impl(this)
  }

  private val _workoutBlockDao: Lazy<WorkoutBlockDao> = lazy {
    WorkoutBlockDao_Impl(this)
  }

  private val _audioTrackDao: Lazy<AudioTrackDao> = lazy {
    AudioTrackDao_Impl(this)
  }

  private val _trainingPlanDao: Lazy<TrainingPlanDao> = lazy {
    TrainingPlanDao_Impl(this)
  }

  private val _trainingPlanToWorkoutDao: Lazy<TrainingPlanToWorkoutDao> = lazy {
    TrainingPlanToWorkoutDao_Impl(this)
  }

  private val _remindersDao: Lazy<RemindersDao> = lazy {
    RemindersDao_Impl(this)
  }

  private val _historyActivityDao: Lazy<HistoryActivityDao> = lazy {
    HistoryActivityDao_Impl(this)
  }

  private val _historyDetailDao: Lazy<HistoryDetailDao> = lazy {
    HistoryDetailDao_Impl(this)
  }

  private val _historyGpsDao: Lazy<HistoryGpsDao> = lazy {
    HistoryGpsDao_Impl(this)
  }

  private val _personalPlanGoalsDao: Lazy<PersonalPlanGoalsDao> = lazy {
    PersonalPlanGoalsDao_Impl(this)
  }

  private val _streakRestDayDao: Lazy<StreakRestDayDao> = lazy {
    StreakRestDayDao_Impl(this)
  }

  private val _integrationDao: Lazy<IntegrationDao> = lazy {
    IntegrationDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper wraps the delegate that supplies the schema steps. On open it compares the
    // schema identity recorded in an existing file with these two hash strings, so they and the
    // delegate must change together with the schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        PersistenceDatabaseDelegate(this),
        "51eea1bef3fb7387edb05312373d43cc", "6854b8abde430a8df1f2cb74478f1a4d")
    // The file name comes from the configuration; a null name, as an in-memory builder gives,
    // produces an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the configuration builds the helper, so a different SQLite implementation
    // can be plugged in without changing this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS tables are declared, so the shadow-table map stays empty.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    // Each of the seven views maps to the tables it reads, so an observer of a view is notified
    // when any of those tables changes. A table newly read by a view must be added to that view's
    // set, or queries on the view will not refresh.
    val _viewTables: HashMap<String, Set<String>> = HashMap(7)
    _viewTables.put("workout_block_with_exercises_view", setOf("workout_to_workout_block_join","workout_blocks"))
    _viewTables.put("workout_block_exercise_full_view", setOf("workout_block_exercises","workout_exercises","workout_blocks"))
    _viewTables.put("workout_external_view", setOf("training_plan_to_workout_join","workouts","history_activity"))
    _viewTables.put("training_plan_to_workout_join_with_completion_view", setOf("training_plan_to_workout_join","workouts","history_activity"))
    _viewTables.put("history_activity_view", setOf("history_activity","workouts"))
    _viewTables.put("progress_daily_goal_view", setOf("daily_goals","personal_plan_goals"))
    _viewTables.put("daily_goal_steaks_view", setOf("daily_goal_steaks","daily_goals","personal_plan_goals"))
    // Every table the tracker watches is named in this list; a table left out never triggers
    // invalidation for queries on it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "daily_goals",
        "daily_goal_intradays", "daily_goal_steaks", "content_hash", "workout_exercises",
        "workout_blocks", "workouts", "workout_to_workout_block_join", "workout_block_exercises",
        "training_plans", "training_plan_to_workout_join", "history_workout_detail", "history_gps",
        "history_activity", "reminders", "personal_plan_goals", "audio_tracks", "awards",
        "challenges", "streak_rest_days", "integrations")
  }

  public override fun clearAllTables() {
    // assertNotMainThread throws on the main thread unless main-thread queries were allowed, so
    // callers must run this off the main thread.
    super.assertNotMainThread()
    // The writable database is taken before the transaction starts, so the finally block can use
    // it for the checkpoint and VACUUM.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Deferring foreign-key checks until commit lets the tables be emptied in this fixed order
      // even when a parent table is emptied before its children.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `users`")
      _db.execSQL("DELETE FROM `daily_goals`")
      _db.execSQL("DELETE FROM `daily_goal_intradays`")
      _db.execSQL("DELETE FROM `daily_goal_steaks`")
      _db.execSQL("DELETE FROM `content_hash`")
      _db.execSQL("DELETE FROM `workout_exercises`")
      _db.execSQL("DELETE FROM `workout_blocks`")
      _db.execSQL("DELETE FROM `workouts`")
      _db.execSQL("DELETE FROM `workout_to_workout_block_join`")
      _db.execSQL("DELETE FROM `workout_block_exercises`")
      _db.execSQL("DELETE FROM `training_plans`")
      _db.execSQL("DELETE FROM `training_plan_to_workout_join`")
      _db.execSQL("DELETE FROM `history_workout_detail`")
      _db.execSQL("DELETE FROM `history_gps`")
      _db.execSQL("DELETE FROM `history_activity`")
      _db.execSQL("DELETE FROM `reminders`")
      _db.execSQL("DELETE FROM `personal_plan_goals`")
      _db.execSQL("DELETE FROM `audio_tracks`")
      _db.execSQL("DELETE FROM `awards`")
      _db.execSQL("DELETE FROM `challenges`")
      _db.execSQL("DELETE FROM `streak_rest_days`")
      _db.execSQL("DELETE FROM `integrations`")
      // Reached only when every DELETE succeeded; if any DELETE throws, endTransaction in the
      // finally block rolls all the deletes back.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The full WAL checkpoint writes the committed deletes into the main file before VACUUM. The
      // returned cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction that is still open, the tables end up empty but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each entry covers one schema step, from version N to N+1, that Room derives from the schema
   * without hand-written SQL. Steps not listed, such as 18 to 19 or 22 to 23, are not covered by
   * this list. The order follows the version numbers.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): List<@JvmSuppressWildcards Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(PersistenceDatabase_AutoMigration_17_18_Impl(17, 18))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_19_20_Impl(19, 20))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_20_21_Impl(20, 21))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_21_22_Impl(21, 22))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_25_26_Impl(25, 26))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_27_28_Impl(27, 28))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_28_29_Impl(28, 29))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_31_32_Impl(31, 32))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_32_33_Impl(32, 33))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_33_34_Impl(33, 34))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_35_36_Impl(35, 36))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_36_37_Impl(36, 37))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_39_40_Impl(39, 40))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_44_45_Impl(44, 45))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_45_46_Impl(45, 46))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_46_47_Impl(46, 47))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_47_48_Impl(47, 48))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_48_49_Impl(48, 49))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_49_50_Impl(49, 50))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_51_52_Impl(51, 52))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_52_53_Impl(52, 53))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_53_54_Impl(53, 54))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_55_56_Impl(55, 56))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_56_57_Impl(56, 57))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_57_58_Impl(57, 58))
    _autoMigrations.add(PersistenceDatabase_AutoMigration_58_59_Impl(58, 59))
    return _autoMigrations
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Every DAO maps to an empty list, so Room requires no type converter for any of them. A DAO
    // that starts using a converter needs that converter listed here.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(HistoryDailyGoalDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(HistoryDailyGoalIntradayDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DailyGoalStreakDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AwardDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ChallengeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ContentHashDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(WorkoutExerciseDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(WorkoutToWorkoutBlockDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(WorkoutBlockExerciseDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(WorkoutDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(WorkoutBlockDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AudioTrackDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TrainingPlanDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TrainingPlanToWorkoutDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(RemindersDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(HistoryActivityDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(HistoryDetailDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(HistoryGpsDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PersonalPlanGoalsDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(StreakRestDayDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(IntegrationDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // The empty set means that no step in getAutoMigrations depends on a spec class supplied to
    // the builder.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Each getter returns its lazy DAO, creating it on the first call and returning the same
   * instance afterwards.
   */
  public override fun getUserDao(): UserDao = _userDao.value

  public override
      fun getHistoryDailyGoalDao(): HistoryDailyGoalDao = _historyDailyGoalDao.value

  public override
      fun getHistoryDailyGoalIntradayDao(): HistoryDailyGoalIntradayDao = _historyDailyGoalIntradayDao.value

  public override fun getDailyGoalStreakDao(): DailyGoalStreakDao = _dailyGoalStreakDao.value

  public override fun getAwardDao(): AwardDao = _awardDao.value

  public override fun getChallengeDao(): ChallengeDao = _challengeDao.value

  public override fun getContentHashDao(): ContentHashDao = _contentHashDao.value

  public override fun getWorkoutExerciseDao(): WorkoutExerciseDao = _workoutExerciseDao.value

  public override
      fun getWorkoutToWorkoutBlockDao(): WorkoutToWorkoutBlockDao = _workoutToWorkoutBlockDao.value

  public override
      fun getWorkoutBlockExerciseDao(): WorkoutBlockExerciseDao = _workoutBlockExerciseDao.value

  public override fun getWorkoutDao(): WorkoutDao = _workoutDao.value

  public override fun getWorkoutBlockDao(): WorkoutBlockDao = _workoutBlockDao.value

  public override fun getAudioTrackDao(): AudioTrackDao = _audioTrackDao.value

  public override fun getTrainingPlanDao(): TrainingPlanDao = _trainingPlanDao.value

  public override
      fun getTrainingPlanToWorkoutDao(): TrainingPlanToWorkoutDao = _trainingPlanToWorkoutDao.value

  public override fun getRemindersDao(): RemindersDao = _remindersDao.value

  public override fun getHistoryActivityDao(): HistoryActivityDao = _historyActivityDao.value

  public override fun getHistoryDetailDao(): HistoryDetailDao = _historyDetailDao.value

  public override fun getHistoryGpsDao(): HistoryGpsDao = _historyGpsDao.value

  public override fun getPersonalPlanGoalsDao(): PersonalPlanGoalsDao = _personalPlanGoalsDao.value

  public override fun getStreakRestDayDao(): StreakRestDayDao = _streakRestDayDao.value

  public override fun getIntegrationDao(): IntegrationDao = _integrationDao.value

  // The delegate lives in its own class, so it reaches RoomDatabase's protected state through these.
  internal val callbacks: List<RoomDatabase.Callback>? get() = mCallbacks

  /**
   * The opened connection is stored as mDatabase before the invalidation tracker is initialized on
   * it, so the tracker is set up on the same database that Room then queries.
   */
  internal fun attachDatabase(database: SupportSQLiteDatabase) {
    mDatabase = database
    internalInitInvalidationTracker(database)
  }
}
