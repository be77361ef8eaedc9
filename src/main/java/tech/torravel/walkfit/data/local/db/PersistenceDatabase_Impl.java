package tech.torravel.walkfit.data.local.db;

import android.content.Context;

import tech.torravel.walkfit.data.challenges.db.ChallengeDao;
import tech.torravel.walkfit.data.challenges.db.ChallengeDao_Impl;
import app.fitness.tracker.data.local.db.dao.ChallengeToWorkoutJoinDao;
import app.fitness.tracker.data.local.db.dao.ChallengeToWorkoutJoinDao_Impl;
import app.fitness.tracker.data.local.db.dao.DailyGoalDao;
import app.fitness.tracker.data.local.db.dao.DailyGoalDao_Impl;
import tech.torravel.walkfit.data.user.db.UserDao;
import tech.torravel.walkfit.data.user.db.UserDao_Impl;
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao;
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao_Impl;
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao;
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao_Impl;
import app.fitness.tracker.data.local.db.dao.WorkoutGpsDataDao;
import app.fitness.tracker.data.local.db.dao.WorkoutGpsDataDao_Impl;

import i.w.t_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PersistenceDatabase_Impl extends PersistenceDatabase {
  /**
   * Cached DAO instances stay null until the matching getter first runs. They are volatile so that
   * a thread seeing a non-null reference in the getter's unlocked first check also sees a fully
   * constructed object.
   */
  public volatile UserDao _userDao;

  public volatile DailyGoalDao _dailyGoalDao;

  public volatile WorkoutDao _workoutDao;

  public volatile WorkoutBlockDao _workoutBlockDao;

  public volatile ChallengeDao _challengeDao;

  public volatile ChallengeToWorkoutJoinDao _challengeToWorkoutJoinDao;

  public volatile WorkoutGpsDataDao _workoutGpsDataDao;

  @Override
  public void d() {
    super.a();
    final i.z.a.b_2 _db = d_3.Q();
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        ((i.z.a.f.a) _db).h.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.c();
      // SQLite postpones foreign key checks until the outermost transaction ends, so states
      // between the DELETE statements are not checked. With foreign_keys on, deleting from
      // challenges and workouts already cascades into challenge_workout_join, so its own DELETE
      // may find few or no rows left.
      if (_supportsDeferForeignKeys) {
        ((i.z.a.f.a) _db).h.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      ((i.z.a.f.a) _db).h.execSQL("DELETE FROM `users`");
      ((i.z.a.f.a) _db).h.execSQL("DELETE FROM `daily_goals`");
      ((i.z.a.f.a) _db).h.execSQL("DELETE FROM `challenges`");
      ((i.z.a.f.a) _db).h.execSQL("DELETE FROM `workouts`");
      ((i.z.a.f.a) _db).h.execSQL("DELETE FROM `workout_blocks`");
      ((i.z.a.f.a) _db).h.execSQL("DELETE FROM `challenge_workout_join`");
      ((i.z.a.f.a) _db).h.execSQL("DELETE FROM `workout_gps_data`");
      // Reached only if all seven DELETE statements returned without throwing.
      super.m();
    } finally {
      // Runs on the success path and the exception path alike, always before the checkpoint and
      // VACUUM below.
      super.h();
      if (!_supportsDeferForeignKeys) {
        ((i.z.a.f.a) _db).h.execSQL("PRAGMA foreign_keys = TRUE");
      }
      ((i.z.a.f.a) _db).i("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to reclaim pages freed by the deletes. SQLite refuses VACUUM
      // inside an open transaction, and here it runs only when g() on the connection returns
      // false.
      if (!((i.z.a.f.a) _db).g()) {
        ((i.z.a.f.a) _db).h.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns a j_2 built from this database, two empty maps and the seven table names. These names
   * are the same tables created in a() and cleared in d(), so adding a table means updating all
   * three lists.
   */
  @Override
  public i.w.j_2 f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i.w.j_2(this, _shadowTablesMap, _viewTables, "users", "daily_goals", "challenges", "workouts", "workout_blocks", "challenge_workout_join", "workout_gps_data");
  }

  /**
   * Builds the open helper and then the database handle. The anonymous callback supplies the
   * create, drop, open and validation steps. The first hex string passed to t_2 is the same
   * literal that a() writes into room_master_table.
   */
  @Override
  public i.z.a.c_2 g(i.w.d configuration) {
    final t_2 _openHelper = new t_2(configuration, new t_2.a(8) {
      // Creates the seven tables, the two indexes on challenge_workout_join, and
      // room_master_table. IF NOT EXISTS turns each statement into a no-op for objects already
      // present. INSERT OR REPLACE keeps room_master_table at a single row for id 42 and
      // overwrites its stored hash on every run.
      @Override
      public void a(i.z.a.b_2 _db) {
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `birthday` INTEGER, `steps_goal` INTEGER, `units` TEXT NOT NULL, `weight` REAL, `target_weight` REAL, `height` REAL, `fitness_level` TEXT, `is_paid` INTEGER NOT NULL, `calories_goal` INTEGER NOT NULL, `distance_goal` INTEGER NOT NULL, `time_goal` INTEGER NOT NULL, `gender` TEXT, PRIMARY KEY(`id`))");
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `daily_goals` (`date` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `steps` INTEGER NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `time` INTEGER NOT NULL, `synced_steps` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `challenges` (`id` INTEGER NOT NULL, `activity_types` TEXT NOT NULL, `category` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `preview` TEXT NOT NULL, `updated_at` TEXT, `workout_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `predicted_calories` INTEGER NOT NULL, `predicted_distance` INTEGER NOT NULL, `tag` TEXT, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT, PRIMARY KEY(`id`))");
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `workout_blocks` (`id` INTEGER NOT NULL, `block_type` TEXT NOT NULL, `created_at` TEXT NOT NULL, `distance` INTEGER NOT NULL, `pace` TEXT NOT NULL, `position` INTEGER NOT NULL, `time` INTEGER NOT NULL, `updated_at` TEXT, `workout_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `challenge_workout_join` (`id` INTEGER NOT NULL, `challenge_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `workout_id` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL DEFAULT false, `complete_timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`challenge_id`) REFERENCES `challenges`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        ((i.z.a.f.a) _db).h.execSQL("CREATE INDEX IF NOT EXISTS `workout_id_index` ON `challenge_workout_join` (`workout_id`)");
        ((i.z.a.f.a) _db).h.execSQL("CREATE INDEX IF NOT EXISTS `challenge_id_index` ON `challenge_workout_join` (`challenge_id`)");
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `workout_gps_data` (`timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `route_id` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        ((i.z.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((i.z.a.f.a) _db).h.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44739e7934f39db192fddcc2afd82c44')");
      }

      // Drops the seven data tables but leaves room_master_table in place. Then, if h is set, it
      // calls b() on each element in index order.
      @Override
      public void b(i.z.a.b_2 _db) {
        ((i.z.a.f.a) _db).h.execSQL("DROP TABLE IF EXISTS `users`");
        ((i.z.a.f.a) _db).h.execSQL("DROP TABLE IF EXISTS `daily_goals`");
        ((i.z.a.f.a) _db).h.execSQL("DROP TABLE IF EXISTS `challenges`");
        ((i.z.a.f.a) _db).h.execSQL("DROP TABLE IF EXISTS `workouts`");
        ((i.z.a.f.a) _db).h.execSQL("DROP TABLE IF EXISTS `workout_blocks`");
        ((i.z.a.f.a) _db).h.execSQL("DROP TABLE IF EXISTS `challenge_workout_join`");
        ((i.z.a.f.a) _db).h.execSQL("DROP TABLE IF EXISTS `workout_gps_data`");
        if (PersistenceDatabase_Impl.this.h != null) {
          // h is checked for null first because the loop calls size() on it. _size is captured
          // once, so elements added during the loop are not visited.
          for (int _i = 0, _size = PersistenceDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PersistenceDatabase_Impl.this.h.get(_i).b();
          }
        }
      }

      // Calls a() on every element of h, in list order, when h is not null; it issues no SQL
      // itself.
      @Override
      public void c(i.z.a.b_2 _db) {
        if (PersistenceDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PersistenceDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PersistenceDatabase_Impl.this.h.get(_i).a();
          }
        }
      }

      @Override
      public void d(i.z.a.b_2 _db) {
        PersistenceDatabase_Impl.this.a_4 = _db;
        ((i.z.a.f.a) _db).h.execSQL("PRAGMA foreign_keys = ON");
        PersistenceDatabase_Impl.this.j(_db);
        if (PersistenceDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PersistenceDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PersistenceDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      // Has no body, so this step does nothing for this schema.
      @Override
      public void e(i.z.a.b_2 _db) {
      }

      // Passes the connection straight to i.w.b0.b_2.a and does nothing else.
      @Override
      public void f(i.z.a.b_2 _db) {
        i.w.b0.b_2.a(_db);
      }

      // Validates the live schema one table at a time. For each table it fills a map of expected
      // column entries from literals and builds a description with its foreign-key and index sets.
      // It then reads the actual description with i.w.b0.d.a(_db, name) and compares the two with
      // equals. The first mismatch ends the check with a false result whose message holds the
      // table name, an entity class name and both descriptions. Later tables are not examined.
      @Override
      public t_2.b_2 g(i.z.a.b_2 _db) {
        // One entry per column of the users CREATE statement, 13 in all. The third argument is
        // true exactly where that statement says NOT NULL, and the fourth is 1 only for id, the
        // PRIMARY KEY column. For example, birthday is nullable, so it gets false and 0.
        final HashMap<String, i.w.b0.d.a> _columnsUsers = new HashMap<String, i.w.b0.d.a>(13);
        _columnsUsers.put("id", new i.w.b0.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("birthday", new i.w.b0.d.a("birthday", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("steps_goal", new i.w.b0.d.a("steps_goal", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("units", new i.w.b0.d.a("units", "TEXT", true, 0, null, 1));
        _columnsUsers.put("weight", new i.w.b0.d.a("weight", "REAL", false, 0, null, 1));
        _columnsUsers.put("target_weight", new i.w.b0.d.a("target_weight", "REAL", false, 0, null, 1));
        _columnsUsers.put("height", new i.w.b0.d.a("height", "REAL", false, 0, null, 1));
        _columnsUsers.put("fitness_level", new i.w.b0.d.a("fitness_level", "TEXT", false, 0, null, 1));
        _columnsUsers.put("is_paid", new i.w.b0.d.a("is_paid", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("calories_goal", new i.w.b0.d.a("calories_goal", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("distance_goal", new i.w.b0.d.a("distance_goal", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("time_goal", new i.w.b0.d.a("time_goal", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("gender", new i.w.b0.d.a("gender", "TEXT", false, 0, null, 1));
        final HashSet<i.w.b0.d.b_2> _foreignKeysUsers = new HashSet<i.w.b0.d.b_2>(0);
        final HashSet<i.w.b0.d.d_2> _indicesUsers = new HashSet<i.w.b0.d.d_2>(0);
        final i.w.b0.d _infoUsers = new i.w.b0.d("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final i.w.b0.d _existingUsers = i.w.b0.d.a(_db, "users");
        // Suppose an existing users table lacked the gender column. The two descriptions differ,
        // and the method returns at once with false, so daily_goals and every later table are
        // never compared.
        if (!_infoUsers.equals(_existingUsers)) {
          return new t_2.b_2(false, "users(tech.torravel.walkfit.data.local.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Seven entries. The TEXT column date is the primary key, so the table holds at most one
        // row per distinct date string.
        final HashMap<String, i.w.b0.d.a> _columnsDailyGoals = new HashMap<String, i.w.b0.d.a>(7);
        _columnsDailyGoals.put("date", new i.w.b0.d.a("date", "TEXT", true, 1, null, 1));
        _columnsDailyGoals.put("updated_at", new i.w.b0.d.a("updated_at", "TEXT", true, 0, null, 1));
        _columnsDailyGoals.put("steps", new i.w.b0.d.a("steps", "INTEGER", true, 0, null, 1));
        _columnsDailyGoals.put("calories", new i.w.b0.d.a("calories", "REAL", true, 0, null, 1));
        _columnsDailyGoals.put("distance", new i.w.b0.d.a("distance", "REAL", true, 0, null, 1));
        _columnsDailyGoals.put("time", new i.w.b0.d.a("time", "INTEGER", true, 0, null, 1));
        _columnsDailyGoals.put("synced_steps", new i.w.b0.d.a("synced_steps", "INTEGER", true, 0, null, 1));
        final HashSet<i.w.b0.d.b_2> _foreignKeysDailyGoals = new HashSet<i.w.b0.d.b_2>(0);
        final HashSet<i.w.b0.d.d_2> _indicesDailyGoals = new HashSet<i.w.b0.d.d_2>(0);
        final i.w.b0.d _infoDailyGoals = new i.w.b0.d("daily_goals", _columnsDailyGoals, _foreignKeysDailyGoals, _indicesDailyGoals);
        final i.w.b0.d _existingDailyGoals = i.w.b0.d.a(_db, "daily_goals");
        if (!_infoDailyGoals.equals(_existingDailyGoals)) {
          return new t_2.b_2(false, "daily_goals(tech.torravel.walkfit.data.local.db.entity.DailyGoalEntity).\n"
                  + " Expected:\n" + _infoDailyGoals + "\n"
                  + " Found:\n" + _existingDailyGoals);
        }
        // Ten challenges columns. Only updated_at is nullable, matching its lack of NOT NULL in
        // the CREATE statement, so it alone gets false.
        final HashMap<String, i.w.b0.d.a> _columnsChallenges = new HashMap<String, i.w.b0.d.a>(10);
        _columnsChallenges.put("id", new i.w.b0.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsChallenges.put("activity_types", new i.w.b0.d.a("activity_types", "TEXT", true, 0, null, 1));
        _columnsChallenges.put("category", new i.w.b0.d.a("category", "TEXT", true, 0, null, 1));
        _columnsChallenges.put("category_id", new i.w.b0.d.a("category_id", "INTEGER", true, 0, null, 1));
        _columnsChallenges.put("created_at", new i.w.b0.d.a("created_at", "TEXT", true, 0, null, 1));
        _columnsChallenges.put("name", new i.w.b0.d.a("name", "TEXT", true, 0, null, 1));
        _columnsChallenges.put("position", new i.w.b0.d.a("position", "INTEGER", true, 0, null, 1));
        _columnsChallenges.put("preview", new i.w.b0.d.a("preview", "TEXT", true, 0, null, 1));
        _columnsChallenges.put("updated_at", new i.w.b0.d.a("updated_at", "TEXT", false, 0, null, 1));
        _columnsChallenges.put("workout_count", new i.w.b0.d.a("workout_count", "INTEGER", true, 0, null, 1));
        final HashSet<i.w.b0.d.b_2> _foreignKeysChallenges = new HashSet<i.w.b0.d.b_2>(0);
        final HashSet<i.w.b0.d.d_2> _indicesChallenges = new HashSet<i.w.b0.d.d_2>(0);
        final i.w.b0.d _infoChallenges = new i.w.b0.d("challenges", _columnsChallenges, _foreignKeysChallenges, _indicesChallenges);
        final i.w.b0.d _existingChallenges = i.w.b0.d.a(_db, "challenges");
        if (!_infoChallenges.equals(_existingChallenges)) {
          return new t_2.b_2(false, "challenges(tech.torravel.walkfit.data.local.db.entity.ChallengeEntity).\n"
                  + " Expected:\n" + _infoChallenges + "\n"
                  + " Found:\n" + _existingChallenges);
        }
        // tag and updated_at are the only nullable workouts columns, so they alone carry false.
        // Every other column is marked true to match its NOT NULL clause.
        final HashMap<String, i.w.b0.d.a> _columnsWorkouts = new HashMap<String, i.w.b0.d.a>(8);
        _columnsWorkouts.put("id", new i.w.b0.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsWorkouts.put("created_at", new i.w.b0.d.a("created_at", "TEXT", true, 0, null, 1));
        _columnsWorkouts.put("predicted_calories", new i.w.b0.d.a("predicted_calories", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("predicted_distance", new i.w.b0.d.a("predicted_distance", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("tag", new i.w.b0.d.a("tag", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("time", new i.w.b0.d.a("time", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("type", new i.w.b0.d.a("type", "TEXT", true, 0, null, 1));
        _columnsWorkouts.put("updated_at", new i.w.b0.d.a("updated_at", "TEXT", false, 0, null, 1));
        final HashSet<i.w.b0.d.b_2> _foreignKeysWorkouts = new HashSet<i.w.b0.d.b_2>(0);
        final HashSet<i.w.b0.d.d_2> _indicesWorkouts = new HashSet<i.w.b0.d.d_2>(0);
        final i.w.b0.d _infoWorkouts = new i.w.b0.d("workouts", _columnsWorkouts, _foreignKeysWorkouts, _indicesWorkouts);
        final i.w.b0.d _existingWorkouts = i.w.b0.d.a(_db, "workouts");
        if (!_infoWorkouts.equals(_existingWorkouts)) {
          return new t_2.b_2(false, "workouts(tech.torravel.walkfit.data.local.db.entity.WorkoutEntity).\n"
                  + " Expected:\n" + _infoWorkouts + "\n"
                  + " Found:\n" + _existingWorkouts);
        }
        // workout_id is a plain NOT NULL integer here. Unlike challenge_workout_join, this table's
        // foreign-key and index sets below stay empty, matching its CREATE statement.
        final HashMap<String, i.w.b0.d.a> _columnsWorkoutBlocks = new HashMap<String, i.w.b0.d.a>(9);
        _columnsWorkoutBlocks.put("id", new i.w.b0.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsWorkoutBlocks.put("block_type", new i.w.b0.d.a("block_type", "TEXT", true, 0, null, 1));
        _columnsWorkoutBlocks.put("created_at", new i.w.b0.d.a("created_at", "TEXT", true, 0, null, 1));
        _columnsWorkoutBlocks.put("distance", new i.w.b0.d.a("distance", "INTEGER", true, 0, null, 1));
        _columnsWorkoutBlocks.put("pace", new i.w.b0.d.a("pace", "TEXT", true, 0, null, 1));
        _columnsWorkoutBlocks.put("position", new i.w.b0.d.a("position", "INTEGER", true, 0, null, 1));
        _columnsWorkoutBlocks.put("time", new i.w.b0.d.a("time", "INTEGER", true, 0, null, 1));
        _columnsWorkoutBlocks.put("updated_at", new i.w.b0.d.a("updated_at", "TEXT", false, 0, null, 1));
        _columnsWorkoutBlocks.put("workout_id", new i.w.b0.d.a("workout_id", "INTEGER", true, 0, null, 1));
        final HashSet<i.w.b0.d.b_2> _foreignKeysWorkoutBlocks = new HashSet<i.w.b0.d.b_2>(0);
        final HashSet<i.w.b0.d.d_2> _indicesWorkoutBlocks = new HashSet<i.w.b0.d.d_2>(0);
        final i.w.b0.d _infoWorkoutBlocks = new i.w.b0.d("workout_blocks", _columnsWorkoutBlocks, _foreignKeysWorkoutBlocks, _indicesWorkoutBlocks);
        final i.w.b0.d _existingWorkoutBlocks = i.w.b0.d.a(_db, "workout_blocks");
        if (!_infoWorkoutBlocks.equals(_existingWorkoutBlocks)) {
          return new t_2.b_2(false, "workout_blocks(tech.torravel.walkfit.data.local.db.entity.WorkoutBlockEntity).\n"
                  + " Expected:\n" + _infoWorkoutBlocks + "\n"
                  + " Found:\n" + _existingWorkoutBlocks);
        }
        // The fifth argument carries the column default as text: "false" for is_completed and "0"
        // for complete_timestamp, the same literals as the DEFAULT clauses in a(). Every other
        // column passes null.
        final HashMap<String, i.w.b0.d.a> _columnsChallengeWorkoutJoin = new HashMap<String, i.w.b0.d.a>(6);
        _columnsChallengeWorkoutJoin.put("id", new i.w.b0.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsChallengeWorkoutJoin.put("challenge_id", new i.w.b0.d.a("challenge_id", "INTEGER", true, 0, null, 1));
        _columnsChallengeWorkoutJoin.put("position", new i.w.b0.d.a("position", "INTEGER", true, 0, null, 1));
        _columnsChallengeWorkoutJoin.put("workout_id", new i.w.b0.d.a("workout_id", "INTEGER", true, 0, null, 1));
        _columnsChallengeWorkoutJoin.put("is_completed", new i.w.b0.d.a("is_completed", "INTEGER", true, 0, "false", 1));
        _columnsChallengeWorkoutJoin.put("complete_timestamp", new i.w.b0.d.a("complete_timestamp", "INTEGER", true, 0, "0", 1));
        // Two foreign keys, each built with the literals CASCADE and NO ACTION from the FOREIGN
        // KEY clauses in a(). Under ON DELETE CASCADE, removing a challenge or a workout also
        // removes the join rows that point at it.
        final HashSet<i.w.b0.d.b_2> _foreignKeysChallengeWorkoutJoin = new HashSet<i.w.b0.d.b_2>(2);
        _foreignKeysChallengeWorkoutJoin.add(new i.w.b0.d.b_2("challenges", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
        _foreignKeysChallengeWorkoutJoin.add(new i.w.b0.d.b_2("workouts", "CASCADE", "NO ACTION", Arrays.asList("workout_id"), Arrays.asList("id")));
        // Both indexes are passed false, matching CREATE INDEX statements without a UNIQUE
        // keyword. Several join rows may therefore share a workout_id or a challenge_id.
        final HashSet<i.w.b0.d.d_2> _indicesChallengeWorkoutJoin = new HashSet<i.w.b0.d.d_2>(2);
        _indicesChallengeWorkoutJoin.add(new i.w.b0.d.d_2("workout_id_index", false, Arrays.asList("workout_id")));
        _indicesChallengeWorkoutJoin.add(new i.w.b0.d.d_2("challenge_id_index", false, Arrays.asList("challenge_id")));
        final i.w.b0.d _infoChallengeWorkoutJoin = new i.w.b0.d("challenge_workout_join", _columnsChallengeWorkoutJoin, _foreignKeysChallengeWorkoutJoin, _indicesChallengeWorkoutJoin);
        final i.w.b0.d _existingChallengeWorkoutJoin = i.w.b0.d.a(_db, "challenge_workout_join");
        if (!_infoChallengeWorkoutJoin.equals(_existingChallengeWorkoutJoin)) {
          return new t_2.b_2(false, "challenge_workout_join(tech.torravel.walkfit.data.local.db.entity.ChallengeToWorkoutJoin).\n"
                  + " Expected:\n" + _infoChallengeWorkoutJoin + "\n"
                  + " Found:\n" + _existingChallengeWorkoutJoin);
        }
        // timestamp alone is the primary key, so two GPS rows with the same timestamp cannot both
        // be stored even when their route_id differs.
        final HashMap<String, i.w.b0.d.a> _columnsWorkoutGpsData = new HashMap<String, i.w.b0.d.a>(5);
        _columnsWorkoutGpsData.put("timestamp", new i.w.b0.d.a("timestamp", "INTEGER", true, 1, null, 1));
        _columnsWorkoutGpsData.put("latitude", new i.w.b0.d.a("latitude", "REAL", true, 0, null, 1));
        _columnsWorkoutGpsData.put("longitude", new i.w.b0.d.a("longitude", "REAL", true, 0, null, 1));
        _columnsWorkoutGpsData.put("speed", new i.w.b0.d.a("speed", "REAL", true, 0, null, 1));
        _columnsWorkoutGpsData.put("route_id", new i.w.b0.d.a("route_id", "INTEGER", true, 0, null, 1));
        final HashSet<i.w.b0.d.b_2> _foreignKeysWorkoutGpsData = new HashSet<i.w.b0.d.b_2>(0);
        final HashSet<i.w.b0.d.d_2> _indicesWorkoutGpsData = new HashSet<i.w.b0.d.d_2>(0);
        final i.w.b0.d _infoWorkoutGpsData = new i.w.b0.d("workout_gps_data", _columnsWorkoutGpsData, _foreignKeysWorkoutGpsData, _indicesWorkoutGpsData);
        final i.w.b0.d _existingWorkoutGpsData = i.w.b0.d.a(_db, "workout_gps_data");
        if (!_infoWorkoutGpsData.equals(_existingWorkoutGpsData)) {
          return new t_2.b_2(false, "workout_gps_data(tech.torravel.walkfit.data.local.db.entity.WorkoutGpsDataEntity).\n"
                  + " Expected:\n" + _infoWorkoutGpsData + "\n"
                  + " Found:\n" + _existingWorkoutGpsData);
        }
        // Reached only when all seven tables matched their expected descriptions.
        return new t_2.b_2(true, null);
      }
    }, "44739e7934f39db192fddcc2afd82c44", "05d3b2658438f0f4d396610e5f6256f4");
    // configuration.b is read as the Context and configuration.c as the database name. Only the
    // context is null-checked, and the name is passed on as it is.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Packs the context, name and helper into a c_2.b_2 and passes it to configuration.a.a. The
    // result is returned unchanged.
    final i.z.a.c_2.b_2 _sqliteConfig = new i.z.a.c_2.b_2(_context, _name, _openHelper, false);
    final i.z.a.c_2 _db = configuration.a.a(_sqliteConfig);
    return _db;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns at once once the field is set.
   * Otherwise the field is re-read under the lock on this, so two racing threads still construct
   * UserDao_Impl only once and both get the same instance.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same pattern as userDao. All seven getters share the monitor of this instance, so a first call
   * creating one DAO briefly blocks first calls to the others.
   */
  @Override
  public DailyGoalDao dailyGoalDao() {
    if (_dailyGoalDao != null) {
      return _dailyGoalDao;
    } else {
      synchronized(this) {
        if(_dailyGoalDao == null) {
          _dailyGoalDao = new DailyGoalDao_Impl(this);
        }
        return _dailyGoalDao;
      }
    }
  }

  /**
   * Each DAO receives this database in its constructor, so every returned object is bound to this
   * one instance.
   */
  @Override
  public WorkoutDao workoutDao() {
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      synchronized(this) {
        if(_workoutDao == null) {
          _workoutDao = new WorkoutDao_Impl(this);
        }
        return _workoutDao;
      }
    }
  }

  @Override
  public WorkoutBlockDao workoutBlockDao() {
    if (_workoutBlockDao != null) {
      return _workoutBlockDao;
    } else {
      synchronized(this) {
        if(_workoutBlockDao == null) {
          _workoutBlockDao = new WorkoutBlockDao_Impl(this);
        }
        return _workoutBlockDao;
      }
    }
  }

  /**
   * The re-check inside the block stops a second ChallengeDao_Impl from replacing one that another
   * thread created while this thread waited for the lock.
   */
  @Override
  public ChallengeDao challengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  /**
   * The value returned from inside the block is the field as re-read under the lock, not the
   * earlier unlocked read.
   */
  @Override
  public ChallengeToWorkoutJoinDao challengeToWorkoutJoinDao() {
    if (_challengeToWorkoutJoinDao != null) {
      return _challengeToWorkoutJoinDao;
    } else {
      synchronized(this) {
        if(_challengeToWorkoutJoinDao == null) {
          _challengeToWorkoutJoinDao = new ChallengeToWorkoutJoinDao_Impl(this);
        }
        return _challengeToWorkoutJoinDao;
      }
    }
  }

  /**
   * Last of the seven getters. A getter for an added table would need the same volatile field plus
   * synchronized re-check to keep its single-instance rule.
   */
  @Override
  public WorkoutGpsDataDao workoutGpsDataDao() {
    if (_workoutGpsDataDao != null) {
      return _workoutGpsDataDao;
    } else {
      synchronized(this) {
        if(_workoutGpsDataDao == null) {
          _workoutGpsDataDao = new WorkoutGpsDataDao_Impl(this);
        }
        return _workoutGpsDataDao;
      }
    }
  }
}
