/*
 * Writes HistoryDailyGoalEntity rows into the daily_goals table and reads them back in several
 * shapes: as single rows, as lists, as monthly aggregates, and as percentages joined to
 * personal_plan_goals or read through progress_daily_goal_view. Each write runs inside a database
 * transaction through one of three statement adapters built once in init, so a failing insert or
 * update rolls back as a whole. Reads are either suspend functions that run one query through
 * CoroutinesRoom.execute and release the pooled statement straight away, or Flows that
 * CoroutinesRoom.createFlow re-runs whenever a named table or view changes; a Flow keeps its
 * statement until its Callable is finalized. The later members build their SQL inline and go
 * through the observeAll, queryAll and executeUpdate helpers and the by-name cursor readers of the
 * main db package. All of them share the one __db passed to the constructor.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.main.db.double
import tech.torravel.walkfit.data.main.db.executeUpdate
import tech.torravel.walkfit.data.main.db.int
import tech.torravel.walkfit.data.main.db.long
import tech.torravel.walkfit.data.main.db.observeAll
import tech.torravel.walkfit.data.main.db.queryAll
import tech.torravel.walkfit.data.main.db.string
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.history.daily_goals.db.stats.DaysStatsProjection
import tech.torravel.walkfit.data.history.daily_goals.db.stats.GoalDaysAchievedStatsProjection
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

/**
 * The constructor argument is not handed to HistoryDailyGoalDao, whose constructor takes none. It
 * is kept in __db, and every adapter, Callable and helper below runs against it.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "RedundantSuppression")
public class HistoryDailyGoalDao_Impl(
  __db: PersistenceDatabase_Impl,
) : HistoryDailyGoalDao() {
  /**
   * Assigned in init from the constructor argument, which is the same object the three adapters
   * receive.
   */
  private val __db: PersistenceDatabase_Impl

  /**
   * Used by insertIgnore and insertAllIgnore. INSERT OR IGNORE skips a row whose key already
   * exists, so the stored row keeps its values, and the id returned for a skipped row is -1.
   */
  private val __insertAdapterOfHistoryDailyGoalEntity: EntityInsertionAdapter<HistoryDailyGoalEntity>

  /**
   * Used by insert and insertAll. INSERT OR REPLACE deletes any stored row that conflicts on a
   * unique or primary key and then writes the new row, so the latest call's values win.
   */
  private val __insertAdapterOfHistoryDailyGoalEntity_1: EntityInsertionAdapter<HistoryDailyGoalEntity>

  /**
   * Used by update and updateAll. It rewrites all five columns of the row matched by date. OR
   * ABORT makes a constraint violation fail the statement, and the enclosing transaction then
   * rolls back.
   */
  private val __updateAdapterOfHistoryDailyGoalEntity: EntityDeletionOrUpdateAdapter<HistoryDailyGoalEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfHistoryDailyGoalEntity = object : EntityInsertionAdapter<HistoryDailyGoalEntity>(__db) {
      // Placeholders 1 to 5 follow this column list, and bind must fill them in the same order.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `daily_goals` (`date`,`steps`,`calories`,`distance`,`time`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryDailyGoalEntity) {
        statement.bindString(1, entity.date)
        // Int fields are widened with toLong because SupportSQLiteStatement binds integers only as
        // Long; time is already a Long.
        statement.bindLong(2, entity.steps.toLong())
        statement.bindLong(3, entity.calories.toLong())
        statement.bindLong(4, entity.distance.toLong())
        statement.bindLong(5, entity.time)
      }
    }
    this.__insertAdapterOfHistoryDailyGoalEntity_1 = object : EntityInsertionAdapter<HistoryDailyGoalEntity>(__db) {
      // Same column list and bindings as the insert-or-ignore adapter, with only the conflict
      // clause different. If daily_goals gains a column, both adapters must change together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `daily_goals` (`date`,`steps`,`calories`,`distance`,`time`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryDailyGoalEntity) {
        statement.bindString(1, entity.date)
        statement.bindLong(2, entity.steps.toLong())
        statement.bindLong(3, entity.calories.toLong())
        statement.bindLong(4, entity.distance.toLong())
        statement.bindLong(5, entity.time)
      }
    }
    this.__updateAdapterOfHistoryDailyGoalEntity = object : EntityDeletionOrUpdateAdapter<HistoryDailyGoalEntity>(__db) {
      // Six placeholders: five for the SET list and a sixth for the WHERE key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `daily_goals` SET `date` = ?,`steps` = ?,`calories` = ?,`distance` = ?,`time` = ? WHERE `date` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryDailyGoalEntity) {
        statement.bindString(1, entity.date)
        statement.bindLong(2, entity.steps.toLong())
        statement.bindLong(3, entity.calories.toLong())
        statement.bindLong(4, entity.distance.toLong())
        statement.bindLong(5, entity.time)
        // Position 6 takes entity.date, the same value as position 1. The row matched is therefore
        // the one already holding that date, and this statement cannot move a row to another date.
        statement.bindString(6, entity.date)
      }
    }
  }

  /**
   * Returns the rowid of the new row, or -1 when the row was skipped because its key already
   * exists. The true flag makes CoroutinesRoom run the Callable on Room's transaction executor
   * rather than on the caller's thread.
   */
  public suspend fun insertIgnore(entity: HistoryDailyGoalEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // The order matters. setTransactionSuccessful runs only after the write returns, and
      // endTransaction runs in finally. If the adapter throws, the success flag is never set and
      // endTransaction rolls the write back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfHistoryDailyGoalEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts every entity in one transaction and returns one id per entity in list order, with -1
   * for each skipped row. For three entities whose second conflicts with a stored key, the result
   * is the first id, -1, then the third id. An empty list writes nothing and returns an empty
   * list.
   */
  public suspend fun insertAllIgnore(entities: List<HistoryDailyGoalEntity>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfHistoryDailyGoalEntity.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Replace semantics, unlike insertIgnore: a conflicting row is removed rather than kept, and the
   * returned id is the rowid of the row just written.
   */
  public override suspend fun insert(entity: HistoryDailyGoalEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfHistoryDailyGoalEntity_1.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows share one transaction, so an error part way through leaves daily_goals as it was
   * before the call. Ids come back in the order of entities.
   */
  public override suspend fun insertAll(entities: List<HistoryDailyGoalEntity>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfHistoryDailyGoalEntity_1.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The changed-row count from handle is dropped, so updating a date that has no row does nothing
   * and raises no error.
   */
  public override suspend fun update(entity: HistoryDailyGoalEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        __updateAdapterOfHistoryDailyGoalEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple runs the update once per entity inside the single transaction, so the list is
   * applied all or nothing.
   */
  public override suspend fun updateAll(entities: ArrayList<HistoryDailyGoalEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        __updateAdapterOfHistoryDailyGoalEntity.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits every daily_goals row whose date lies in the inclusive range, oldest first, and emits
   * again after each change to daily_goals. Dates are compared as text, so the bounds and the
   * stored dates must share one fixed-width, most-significant-first form for the range to follow
   * calendar order.
   */
  public fun observeAveragesQuery(startDate: String, endDate: String): Flow<List<HistoryDailyGoalEntity>> {
    val _sql: String = """
            |
            |            SELECT * FROM daily_goals
            |            WHERE date >= ? AND date <= ?
            |            ORDER BY date ASC
            |        
    """.trimMargin()
    // Takes a statement from Room's shared pool sized for two arguments. Indices are 1-based, so
    // startDate fills the first ? and endDate the second.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    // false runs the read outside a transaction. Naming daily_goals makes Room re-run call and
    // emit a fresh list after each write to that table.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goals"), object : Callable<List<HistoryDailyGoalEntity>> {
      public override fun call(): List<HistoryDailyGoalEntity> {
        // The false flag asks Room not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // SELECT * leaves column order to the table definition, so indices are looked up by
          // name. A missing column throws IllegalArgumentException rather than letting a wrong
          // field be read.
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          // Sized from the row count so the list does not regrow while rows are copied.
          val _result: MutableList<HistoryDailyGoalEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HistoryDailyGoalEntity
            val _tmpDate: String
            _tmpDate = _cursor.getString(_columnIndexOfDate)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_columnIndexOfSteps)
            val _tmpCalories: Int
            _tmpCalories = _cursor.getInt(_columnIndexOfCalories)
            val _tmpDistance: Int
            _tmpDistance = _cursor.getInt(_columnIndexOfDistance)
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_columnIndexOfTime)
            _item = HistoryDailyGoalEntity(_tmpDate,_tmpSteps,_tmpCalories,_tmpDistance,_tmpTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is bound once and reused on every re-run of call, so it cannot be released
      // after any single query. It goes back to the pool only when this Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every row of progress_daily_goal_view, newest date first, and emits again when the data
   * behind the view changes.
   */
  public override fun observeAllGoals(): Flow<List<ProgressHistoryDailyGoalDatabaseView>> {
    val _sql: String = "SELECT `date`, `steps`, `calories`, `distance`, `time`, `calories_goal`, `distance_goal`, `steps_goal`, `time_goal` FROM progress_daily_goal_view ORDER BY date DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Room's invalidation tracker maps the view name to the tables the view reads, so writes to
    // those tables trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("progress_daily_goal_view"), object : Callable<List<ProgressHistoryDailyGoalDatabaseView>> {
      public override fun call(): List<ProgressHistoryDailyGoalDatabaseView> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions 0 to 8 are fixed because the SQL names its columns explicitly. Reordering
          // the SELECT list means reordering these indices too.
          val _columnIndexOfDate: Int = 0
          val _columnIndexOfSteps: Int = 1
          val _columnIndexOfCalories: Int = 2
          val _columnIndexOfDistance: Int = 3
          val _columnIndexOfTime: Int = 4
          val _columnIndexOfCaloriesGoal: Int = 5
          val _columnIndexOfDistanceGoal: Int = 6
          val _columnIndexOfStepsGoal: Int = 7
          val _columnIndexOfTimeGoal: Int = 8
          val _result: MutableList<ProgressHistoryDailyGoalDatabaseView> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProgressHistoryDailyGoalDatabaseView
            val _tmpDate: String
            _tmpDate = _cursor.getString(_columnIndexOfDate)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_columnIndexOfSteps)
            val _tmpCalories: Int
            _tmpCalories = _cursor.getInt(_columnIndexOfCalories)
            val _tmpDistance: Int
            _tmpDistance = _cursor.getInt(_columnIndexOfDistance)
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_columnIndexOfTime)
            val _tmpCaloriesGoal: Int
            _tmpCaloriesGoal = _cursor.getInt(_columnIndexOfCaloriesGoal)
            val _tmpDistanceGoal: Int
            _tmpDistanceGoal = _cursor.getInt(_columnIndexOfDistanceGoal)
            val _tmpStepsGoal: Int
            _tmpStepsGoal = _cursor.getInt(_columnIndexOfStepsGoal)
            val _tmpTimeGoal: Int
            _tmpTimeGoal = _cursor.getInt(_columnIndexOfTimeGoal)
            _item = ProgressHistoryDailyGoalDatabaseView(_tmpDate,_tmpSteps,_tmpCalories,_tmpDistance,_tmpTime,_tmpCaloriesGoal,_tmpDistanceGoal,_tmpStepsGoal,_tmpTimeGoal)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the earliest stored date, or null while daily_goals is empty, and emits again after each
   * change to the table.
   */
  public override fun observeOldestDailyGoalDate(): Flow<String?> {
    val _sql: String = "SELECT date FROM daily_goals ORDER BY date ASC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goals"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // Column 0 is checked for NULL before getString, so a stored NULL date and an empty
            // table both map to null.
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Groups the range's rows by month and emits one row of averages per month, oldest month first.
   * strftime turns each date into the first day of its month, which is both the group key and
   * month_start_date. AVG yields a REAL and getInt truncates it: days of 1000 and 1501 steps
   * average 1250.5 and are read as 1250.
   */
  public fun observeGoalForDateQuery(startDate: String, endDate: String): Flow<List<AverageMonthlyHistoryDailyGoalProjection>> {
    val _sql: String = """
            |
            |        SELECT
            |            strftime('%Y-%m-01', date) as month_start_date,
            |            AVG(steps) as avg_steps,
            |            AVG(calories) as avg_calories,
            |            AVG(distance) as avg_distance,
            |            AVG(time) as avg_time
            |        FROM daily_goals
            |        WHERE date >= ? AND date <= ?
            |        GROUP BY month_start_date
            |        ORDER BY month_start_date ASC
            |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goals"), object : Callable<List<AverageMonthlyHistoryDailyGoalProjection>> {
      public override fun call(): List<AverageMonthlyHistoryDailyGoalProjection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfMonthStartDate: Int = 0
          val _columnIndexOfAvgSteps: Int = 1
          val _columnIndexOfAvgCalories: Int = 2
          val _columnIndexOfAvgDistance: Int = 3
          val _columnIndexOfAvgTime: Int = 4
          val _result: MutableList<AverageMonthlyHistoryDailyGoalProjection> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AverageMonthlyHistoryDailyGoalProjection
            val _tmpMonthStartDate: String
            _tmpMonthStartDate = _cursor.getString(_columnIndexOfMonthStartDate)
            val _tmpAvgSteps: Int
            _tmpAvgSteps = _cursor.getInt(_columnIndexOfAvgSteps)
            val _tmpAvgCalories: Int
            _tmpAvgCalories = _cursor.getInt(_columnIndexOfAvgCalories)
            val _tmpAvgDistance: Int
            _tmpAvgDistance = _cursor.getInt(_columnIndexOfAvgDistance)
            val _tmpAvgTime: Long
            _tmpAvgTime = _cursor.getLong(_columnIndexOfAvgTime)
            _item = AverageMonthlyHistoryDailyGoalProjection(_tmpMonthStartDate,_tmpAvgSteps,_tmpAvgCalories,_tmpAvgDistance,_tmpAvgTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same monthly grouping as observeGoalForDateQuery, but with SUM, so each row holds the month's
   * totals. Thirty days of 5000 steps give steps of 150000 for that month.
   */
  public fun observeMonthlySummaryQuery(startDate: String, endDate: String): Flow<List<SummaryMonthlyHistoryDailyGoalProjection>> {
    val _sql: String = """
            |
            |        SELECT
            |            strftime('%Y-%m-01', date) as month_start_date,
            |            SUM(steps) as steps,
            |            SUM(calories) as calories,
            |            SUM(distance) as distance,
            |            SUM(time) as time
            |        FROM daily_goals
            |        WHERE date >= ? AND date <= ?
            |        GROUP BY month_start_date
            |        ORDER BY month_start_date ASC
            |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goals"), object : Callable<List<SummaryMonthlyHistoryDailyGoalProjection>> {
      public override fun call(): List<SummaryMonthlyHistoryDailyGoalProjection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfMonthStartDate: Int = 0
          val _columnIndexOfSteps: Int = 1
          val _columnIndexOfCalories: Int = 2
          val _columnIndexOfDistance: Int = 3
          val _columnIndexOfTime: Int = 4
          val _result: MutableList<SummaryMonthlyHistoryDailyGoalProjection> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SummaryMonthlyHistoryDailyGoalProjection
            val _tmpMonthStartDate: String
            _tmpMonthStartDate = _cursor.getString(_columnIndexOfMonthStartDate)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_columnIndexOfSteps)
            val _tmpCalories: Int
            _tmpCalories = _cursor.getInt(_columnIndexOfCalories)
            val _tmpDistance: Int
            _tmpDistance = _cursor.getInt(_columnIndexOfDistance)
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_columnIndexOfTime)
            _item = SummaryMonthlyHistoryDailyGoalProjection(_tmpMonthStartDate,_tmpSteps,_tmpCalories,_tmpDistance,_tmpTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Counts, for each metric, the days in the inclusive range whose value reached that day's goal.
   * Because the test is >=, 8000 steps against an 8000 goal adds 1. Without GROUP BY the aggregate
   * returns exactly one row even for an empty range. Each SUM is then NULL, which getInt reads as
   * 0, so the Flow emits a projection of zeros rather than null.
   */
  public override fun observeGoalsAchievedStats(startDate: String, endDate: String): Flow<GoalDaysAchievedStatsProjection?> {
    val _sql: String = """
            |
            |        SELECT
            |            SUM(case when steps >= steps_goal Then 1 else 0 end) as steps_goal_days_achieved,
            |            SUM(case when calories >= calories_goal Then 1 else 0 end) as calories_goal_days_achieved,
            |            SUM(case when distance >= distance_goal Then 1 else 0 end) as distance_goal_days_achieved,
            |            SUM(case when time >= time_goal Then 1 else 0 end) as time_goal_days_achieved
            |        FROM progress_daily_goal_view
            |        WHERE date >= ? AND date <= ?
            |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("progress_daily_goal_view"), object : Callable<GoalDaysAchievedStatsProjection?> {
      public override fun call(): GoalDaysAchievedStatsProjection? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfStepsGoalDaysAchieved: Int = 0
          val _columnIndexOfCaloriesGoalDaysAchieved: Int = 1
          val _columnIndexOfDistanceGoalDaysAchieved: Int = 2
          val _columnIndexOfTimeGoalDaysAchieved: Int = 3
          val _result: GoalDaysAchievedStatsProjection?
          if (_cursor.moveToFirst()) {
            val _tmpStepsGoalDaysAchieved: Int
            _tmpStepsGoalDaysAchieved = _cursor.getInt(_columnIndexOfStepsGoalDaysAchieved)
            val _tmpCaloriesGoalDaysAchieved: Int
            _tmpCaloriesGoalDaysAchieved = _cursor.getInt(_columnIndexOfCaloriesGoalDaysAchieved)
            val _tmpDistanceGoalDaysAchieved: Int
            _tmpDistanceGoalDaysAchieved = _cursor.getInt(_columnIndexOfDistanceGoalDaysAchieved)
            val _tmpTimeGoalDaysAchieved: Int
            _tmpTimeGoalDaysAchieved = _cursor.getInt(_columnIndexOfTimeGoalDaysAchieved)
            _result = GoalDaysAchievedStatsProjection(_tmpStepsGoalDaysAchieved,_tmpCaloriesGoalDaysAchieved,_tmpDistanceGoalDaysAchieved,_tmpTimeGoalDaysAchieved)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the latest date with a positive step count. MAX without GROUP BY always yields one
   * row, which is NULL when no day has steps above 0, and the isNull check turns that into null.
   */
  public override suspend fun getLastDateWithSteps(): String? {
    val _sql: String = """
            |
            |            SELECT MAX(date) 
            |            FROM daily_goals 
            |            WHERE steps > 0 
            |            LIMIT 1
            |        
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // One-shot query: the statement goes back to the pool as soon as the cursor closes,
          // unlike the Flow readers, which hold it until finalize.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns whether the day's steps reached the steps goal of the plan in force on that day. The
   * join pairs the day with every personal_plan_goals row whose start_date is on or before it.
   * With a single MAX aggregate in the query, SQLite takes the bare personal_plan_goals.steps from
   * the row with the latest start_date. A missing day or no earlier plan yields no row, which maps
   * to false.
   */
  public suspend fun loadAllGoalsQuery(date: String): Boolean {
    val _sql: String = """
            |
            |        SELECT daily_goals.steps >= personal_plan_goals.steps
            |        FROM daily_goals
            |        INNER JOIN personal_plan_goals
            |            ON daily_goals.date >= start_date
            |        WHERE daily_goals.date = ?
            |        GROUP BY daily_goals.date
            |        HAVING MAX(personal_plan_goals.start_date)
            |        LIMIT 1
            |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, date)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // The comparison yields 1 or 0. A NULL comparison is read by getInt as 0 and so
            // becomes false.
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Averages, over every day from startDate on, that day's time as a percentage of the time goal
   * of the latest plan started on or before it, rounded to two decimals. For days of 30 and 45
   * against a goal of 60, the per-day values are 50.0 and 75.0 and the result is 62.5. Days with
   * no such plan drop out of the inner join. A zero goal makes that day NULL, and AVG skips it.
   * With no days left, AVG is NULL and the result is null.
   */
  public override suspend fun getTimeGoalCompletion(startDate: String): Float? {
    val _sql: String = """
            |
            |        SELECT ROUND(AVG(result), 2)
            |        FROM(
            |            SELECT short_daily_goals.time * 100.0 / personal_plan_goals.time as result
            |            FROM(
            |                SELECT date, time
            |                FROM daily_goals
            |                WHERE date >= ?
            |                ) as short_daily_goals
            |            INNER JOIN personal_plan_goals
            |            ON short_daily_goals.date >= personal_plan_goals.start_date
            |            GROUP BY short_daily_goals.date
            |                HAVING MAX(personal_plan_goals.start_date)
            |            ORDER BY short_daily_goals.date
            |            )
            |        
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Float?> {
      public override fun call(): Float? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Float?
          if (_cursor.moveToFirst()) {
            val _tmp: Float?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              // getFloat narrows the two-decimal REAL to a Float, so the value comes back as the
              // nearest Float rather than the exact decimal.
              _tmp = _cursor.getFloat(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same calculation as getTimeGoalCompletion, applied to calories against the plan's calories goal.
   */
  public override suspend fun getCaloriesGoalCompletion(startDate: String): Float? {
    // Multiplying by 100.0 before dividing makes the division real even though both calorie
    // columns are integers. 350 against a goal of 500 gives 70.0, where integer division would
    // give 0.
    val _sql: String = """
            |
            |        SELECT ROUND(AVG(result), 2)
            |        FROM(
            |            SELECT short_daily_goals.calories * 100.0 / personal_plan_goals.calories as result
            |            FROM(
            |                SELECT date, calories
            |                FROM daily_goals
            |                WHERE date >= ?
            |                ) as short_daily_goals
            |            INNER JOIN personal_plan_goals
            |            ON short_daily_goals.date >= personal_plan_goals.start_date
            |            GROUP BY short_daily_goals.date
            |                HAVING MAX(personal_plan_goals.start_date)
            |            ORDER BY short_daily_goals.date
            |            )
            |        
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Float?> {
      public override fun call(): Float? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Float?
          if (_cursor.moveToFirst()) {
            val _tmp: Float?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getFloat(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same calculation as getTimeGoalCompletion, applied to distance against the plan's distance goal.
   */
  public override suspend fun getDistanceGoalCompletion(startDate: String): Float? {
    // startDate is only a lower bound, so every stored day from it onward enters the average and
    // there is no end date.
    val _sql: String = """
            |
            |        SELECT ROUND(AVG(result), 2)
            |        FROM(
            |            SELECT short_daily_goals.distance * 100.0 / personal_plan_goals.distance as result
            |            FROM(
            |                SELECT date, distance
            |                FROM daily_goals
            |                WHERE date >= ?
            |                ) as short_daily_goals
            |            INNER JOIN personal_plan_goals
            |            ON short_daily_goals.date >= personal_plan_goals.start_date
            |            GROUP BY short_daily_goals.date
            |                HAVING MAX(personal_plan_goals.start_date)
            |            ORDER BY short_daily_goals.date
            |            )
            |        
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Float?> {
      public override fun call(): Float? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Float?
          if (_cursor.moveToFirst()) {
            val _tmp: Float?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getFloat(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same calculation as getTimeGoalCompletion, applied to steps against the plan's steps goal.
   */
  public override suspend fun getStepsGoalCompletion(startDate: String): Float? {
    // GROUP BY short_daily_goals.date collapses the join to one row per day before AVG runs, so
    // each day counts once however many plans started before it.
    val _sql: String = """
            |
            |        SELECT ROUND(AVG(result), 2)
            |        FROM(
            |            SELECT short_daily_goals.steps * 100.0 / personal_plan_goals.steps as result
            |            FROM(
            |                SELECT date, steps
            |                FROM daily_goals
            |                WHERE date >= ?
            |                ) as short_daily_goals
            |            INNER JOIN personal_plan_goals
            |            ON short_daily_goals.date >= personal_plan_goals.start_date
            |            GROUP BY short_daily_goals.date
            |                HAVING MAX(personal_plan_goals.start_date)
            |            ORDER BY short_daily_goals.date
            |            )
            |        
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Float?> {
      public override fun call(): Float? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Float?
          if (_cursor.moveToFirst()) {
            val _tmp: Float?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getFloat(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns true when at least one day in the inclusive range has any metric above zero. COUNT(*)
   * always yields one row, and a count of 0 gives false.
   */
  public suspend fun loadGoalsInRangeQuery(startDate: String, endDate: String): Boolean {
    val _sql: String = """
            |
            |            SELECT COUNT(*) 
            |            FROM daily_goals
            |            WHERE date >= ? AND date <= ? AND (
            |                steps > 0 OR calories > 0 OR distance > 0 OR time > 0
            |            )
            |            LIMIT 1
            |        
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits one row of statistics for the inclusive range: the average of each metric and its single
   * best day. The steps average is read with getInt and the time average with getLong, which drops
   * the fraction, so 1250.5 becomes 1250. Calories and distance use getDouble and keep the
   * fraction. An empty range still yields one row of NULLs, read as zeros, so the Flow emits zeros
   * rather than null.
   */
  public override fun observeDaysStatsPerPeriod(startDate: String, endDate: String): Flow<DaysStatsProjection?> {
    val _sql: String = """
            |
            |        SELECT
            |            AVG(steps) as avg_steps,
            |            AVG(calories) as avg_calories,
            |            AVG(distance) as avg_distance,
            |            AVG(time) as avg_time,
            |            MAX(steps) as best_day_steps,
            |            MAX(calories) as best_day_calories,
            |            MAX(distance) as best_day_distance,
            |            MAX(time) as best_day_time
            |        FROM daily_goals
            |        WHERE daily_goals.date >= ? AND daily_goals.date <= ?
            |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goals"), object : Callable<DaysStatsProjection?> {
      public override fun call(): DaysStatsProjection? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfAvgSteps: Int = 0
          val _columnIndexOfAvgCalories: Int = 1
          val _columnIndexOfAvgDistance: Int = 2
          val _columnIndexOfAvgTime: Int = 3
          val _columnIndexOfBestDaySteps: Int = 4
          val _columnIndexOfBestDayCalories: Int = 5
          val _columnIndexOfBestDayDistance: Int = 6
          val _columnIndexOfBestDayTime: Int = 7
          val _result: DaysStatsProjection?
          if (_cursor.moveToFirst()) {
            val _tmpAvgSteps: Int
            _tmpAvgSteps = _cursor.getInt(_columnIndexOfAvgSteps)
            val _tmpAvgCalories: Double
            _tmpAvgCalories = _cursor.getDouble(_columnIndexOfAvgCalories)
            val _tmpAvgDistance: Double
            _tmpAvgDistance = _cursor.getDouble(_columnIndexOfAvgDistance)
            val _tmpAvgTime: Long
            _tmpAvgTime = _cursor.getLong(_columnIndexOfAvgTime)
            val _tmpBestDaySteps: Int
            _tmpBestDaySteps = _cursor.getInt(_columnIndexOfBestDaySteps)
            val _tmpBestDayCalories: Double
            _tmpBestDayCalories = _cursor.getDouble(_columnIndexOfBestDayCalories)
            val _tmpBestDayDistance: Double
            _tmpBestDayDistance = _cursor.getDouble(_columnIndexOfBestDayDistance)
            val _tmpBestDayTime: Long
            _tmpBestDayTime = _cursor.getLong(_columnIndexOfBestDayTime)
            _result = DaysStatsProjection(_tmpAvgSteps,_tmpAvgCalories,_tmpAvgDistance,_tmpAvgTime,_tmpBestDaySteps,_tmpBestDayCalories,_tmpBestDayDistance,_tmpBestDayTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the view row for one exact date, or null while none exists, and re-runs when the tables
   * behind progress_daily_goal_view change.
   */
  public override fun observeProgressDailyGoal(date: String): Flow<ProgressHistoryDailyGoalDatabaseView?> {
    val _sql: String = "SELECT * FROM progress_daily_goal_view WHERE date=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, date)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("progress_daily_goal_view"), object : Callable<ProgressHistoryDailyGoalDatabaseView?> {
      public override fun call(): ProgressHistoryDailyGoalDatabaseView? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Looked up by name because SELECT * follows the view's own column order, unlike the
          // fixed positions in observeAllGoals.
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _columnIndexOfCaloriesGoal: Int = getColumnIndexOrThrow(_cursor, "calories_goal")
          val _columnIndexOfDistanceGoal: Int = getColumnIndexOrThrow(_cursor, "distance_goal")
          val _columnIndexOfStepsGoal: Int = getColumnIndexOrThrow(_cursor, "steps_goal")
          val _columnIndexOfTimeGoal: Int = getColumnIndexOrThrow(_cursor, "time_goal")
          val _result: ProgressHistoryDailyGoalDatabaseView?
          if (_cursor.moveToFirst()) {
            val _tmpDate: String
            _tmpDate = _cursor.getString(_columnIndexOfDate)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_columnIndexOfSteps)
            val _tmpCalories: Int
            _tmpCalories = _cursor.getInt(_columnIndexOfCalories)
            val _tmpDistance: Int
            _tmpDistance = _cursor.getInt(_columnIndexOfDistance)
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_columnIndexOfTime)
            val _tmpCaloriesGoal: Int
            _tmpCaloriesGoal = _cursor.getInt(_columnIndexOfCaloriesGoal)
            val _tmpDistanceGoal: Int
            _tmpDistanceGoal = _cursor.getInt(_columnIndexOfDistanceGoal)
            val _tmpStepsGoal: Int
            _tmpStepsGoal = _cursor.getInt(_columnIndexOfStepsGoal)
            val _tmpTimeGoal: Int
            _tmpTimeGoal = _cursor.getInt(_columnIndexOfTimeGoal)
            _result = ProgressHistoryDailyGoalDatabaseView(_tmpDate,_tmpSteps,_tmpCalories,_tmpDistance,_tmpTime,_tmpCaloriesGoal,_tmpDistanceGoal,_tmpStepsGoal,_tmpTimeGoal)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits view rows in the inclusive range, oldest first, using the same by-name mapping as the
   * single-row readers of the view.
   */
  public fun observeGoalsSinceQuery(startDate: String, endDate: String): Flow<List<ProgressHistoryDailyGoalDatabaseView>> {
    val _sql: String = "SELECT * FROM progress_daily_goal_view WHERE date >= ? AND date <= ? ORDER BY date ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("progress_daily_goal_view"), object : Callable<List<ProgressHistoryDailyGoalDatabaseView>> {
      public override fun call(): List<ProgressHistoryDailyGoalDatabaseView> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _columnIndexOfCaloriesGoal: Int = getColumnIndexOrThrow(_cursor, "calories_goal")
          val _columnIndexOfDistanceGoal: Int = getColumnIndexOrThrow(_cursor, "distance_goal")
          val _columnIndexOfStepsGoal: Int = getColumnIndexOrThrow(_cursor, "steps_goal")
          val _columnIndexOfTimeGoal: Int = getColumnIndexOrThrow(_cursor, "time_goal")
          val _result: MutableList<ProgressHistoryDailyGoalDatabaseView> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProgressHistoryDailyGoalDatabaseView
            val _tmpDate: String
            _tmpDate = _cursor.getString(_columnIndexOfDate)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_columnIndexOfSteps)
            val _tmpCalories: Int
            _tmpCalories = _cursor.getInt(_columnIndexOfCalories)
            val _tmpDistance: Int
            _tmpDistance = _cursor.getInt(_columnIndexOfDistance)
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_columnIndexOfTime)
            val _tmpCaloriesGoal: Int
            _tmpCaloriesGoal = _cursor.getInt(_columnIndexOfCaloriesGoal)
            val _tmpDistanceGoal: Int
            _tmpDistanceGoal = _cursor.getInt(_columnIndexOfDistanceGoal)
            val _tmpStepsGoal: Int
            _tmpStepsGoal = _cursor.getInt(_columnIndexOfStepsGoal)
            val _tmpTimeGoal: Int
            _tmpTimeGoal = _cursor.getInt(_columnIndexOfTimeGoal)
            _item = ProgressHistoryDailyGoalDatabaseView(_tmpDate,_tmpSteps,_tmpCalories,_tmpDistance,_tmpTime,_tmpCaloriesGoal,_tmpDistanceGoal,_tmpStepsGoal,_tmpTimeGoal)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Monthly averages of both actual values and goals from the view, one row per month in the
   * inclusive range. Both distance averages use getDouble and keep their fractions. The other
   * averages are truncated by getInt or getLong, so a steps average of 7999.9 is read as 7999.
   */
  public fun observeProgressRangeQuery(startDate: String, endDate: String): Flow<List<ProgressMonthlyHistoryDailyGoalProjection>> {
    val _sql: String = """
            |
            |        SELECT
            |            strftime('%Y-%m-01', date) as month_start_date,
            |            AVG(steps) as avg_steps,
            |            AVG(calories) as avg_calories,
            |            AVG(distance) as avg_distance,
            |            AVG(time) as avg_time,
            |            AVG(calories_goal) as avg_calories_goal,
            |            AVG(distance_goal) as avg_distance_goal,
            |            AVG(steps_goal) as avg_steps_goal,
            |            AVG(time_goal) as avg_time_goal
            |        FROM progress_daily_goal_view
            |        WHERE date >= ? AND date <= ?
            |        GROUP BY month_start_date
            |        ORDER BY month_start_date ASC
            |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("progress_daily_goal_view"), object : Callable<List<ProgressMonthlyHistoryDailyGoalProjection>> {
      public override fun call(): List<ProgressMonthlyHistoryDailyGoalProjection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfMonthStartDate: Int = 0
          val _columnIndexOfAvgSteps: Int = 1
          val _columnIndexOfAvgCalories: Int = 2
          val _columnIndexOfAvgDistance: Int = 3
          val _columnIndexOfAvgTime: Int = 4
          val _columnIndexOfAvgCaloriesGoal: Int = 5
          val _columnIndexOfAvgDistanceGoal: Int = 6
          val _columnIndexOfAvgStepsGoal: Int = 7
          val _columnIndexOfAvgTimeGoal: Int = 8
          val _result: MutableList<ProgressMonthlyHistoryDailyGoalProjection> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProgressMonthlyHistoryDailyGoalProjection
            val _tmpMonthStartDate: String
            _tmpMonthStartDate = _cursor.getString(_columnIndexOfMonthStartDate)
            val _tmpAvgSteps: Int
            _tmpAvgSteps = _cursor.getInt(_columnIndexOfAvgSteps)
            val _tmpAvgCalories: Int
            _tmpAvgCalories = _cursor.getInt(_columnIndexOfAvgCalories)
            val _tmpAvgDistance: Double
            _tmpAvgDistance = _cursor.getDouble(_columnIndexOfAvgDistance)
            val _tmpAvgTime: Long
            _tmpAvgTime = _cursor.getLong(_columnIndexOfAvgTime)
            val _tmpAvgCaloriesGoal: Int
            _tmpAvgCaloriesGoal = _cursor.getInt(_columnIndexOfAvgCaloriesGoal)
            val _tmpAvgDistanceGoal: Double
            _tmpAvgDistanceGoal = _cursor.getDouble(_columnIndexOfAvgDistanceGoal)
            val _tmpAvgStepsGoal: Int
            _tmpAvgStepsGoal = _cursor.getInt(_columnIndexOfAvgStepsGoal)
            val _tmpAvgTimeGoal: Int
            _tmpAvgTimeGoal = _cursor.getInt(_columnIndexOfAvgTimeGoal)
            _item = ProgressMonthlyHistoryDailyGoalProjection(_tmpMonthStartDate,_tmpAvgSteps,_tmpAvgCalories,_tmpAvgDistance,_tmpAvgTime,_tmpAvgCaloriesGoal,_tmpAvgDistanceGoal,_tmpAvgStepsGoal,_tmpAvgTimeGoal)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits how many days in the inclusive range reached at least the given number of steps. steps
   * is the first parameter but the third placeholder, so it is bound last, after the two dates.
   */
  public fun observeGoalsForMonthQuery(
    steps: Int,
    startDate: String,
    endDate: String,
  ): Flow<Int> {
    val _sql: String = """
            |
            |        SELECT COUNT()
            |        FROM daily_goals
            |        WHERE date >= ? AND date <= ? AND steps >= ?
            |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    _argIndex = 3
    _statement.bindLong(_argIndex, steps.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goals"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs only a SELECT and changes no rows. It returns the steps stored for startDate, or null
   * when no row has that date or when the stored steps are NULL.
   */
  public suspend fun deleteGoalByDateQuery(startDate: String): Int? {
    val _sql: String = "SELECT steps FROM daily_goals WHERE date=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * One-shot form of observeProgressDailyGoal with the same SQL and mapping. It returns null when
   * the view has no row for startDate.
   */
  public override suspend fun getProgressGoalByDate(startDate: String): ProgressHistoryDailyGoalDatabaseView? {
    val _sql: String = "SELECT * FROM progress_daily_goal_view WHERE date=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ProgressHistoryDailyGoalDatabaseView?> {
      public override fun call(): ProgressHistoryDailyGoalDatabaseView? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _columnIndexOfCaloriesGoal: Int = getColumnIndexOrThrow(_cursor, "calories_goal")
          val _columnIndexOfDistanceGoal: Int = getColumnIndexOrThrow(_cursor, "distance_goal")
          val _columnIndexOfStepsGoal: Int = getColumnIndexOrThrow(_cursor, "steps_goal")
          val _columnIndexOfTimeGoal: Int = getColumnIndexOrThrow(_cursor, "time_goal")
          val _result: ProgressHistoryDailyGoalDatabaseView?
          if (_cursor.moveToFirst()) {
            val _tmpDate: String
            _tmpDate = _cursor.getString(_columnIndexOfDate)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_columnIndexOfSteps)
            val _tmpCalories: Int
            _tmpCalories = _cursor.getInt(_columnIndexOfCalories)
            val _tmpDistance: Int
            _tmpDistance = _cursor.getInt(_columnIndexOfDistance)
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_columnIndexOfTime)
            val _tmpCaloriesGoal: Int
            _tmpCaloriesGoal = _cursor.getInt(_columnIndexOfCaloriesGoal)
            val _tmpDistanceGoal: Int
            _tmpDistanceGoal = _cursor.getInt(_columnIndexOfDistanceGoal)
            val _tmpStepsGoal: Int
            _tmpStepsGoal = _cursor.getInt(_columnIndexOfStepsGoal)
            val _tmpTimeGoal: Int
            _tmpTimeGoal = _cursor.getInt(_columnIndexOfTimeGoal)
            _result =
                ProgressHistoryDailyGoalDatabaseView(_tmpDate,_tmpSteps,_tmpCalories,_tmpDistance,_tmpTime,_tmpCaloriesGoal,_tmpDistanceGoal,_tmpStepsGoal,_tmpTimeGoal)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
  // The members HistoryDailyGoalDao declares, run on the tables and columns the delegate creates.
  private fun readGoal(c: Cursor) = HistoryDailyGoalEntity(c.string("date"), c.int("steps"), c.int("calories"), c.int("distance"), c.long("time"))

  /**
   * Maps a row by column name, so any SQL read with it must alias its columns month_start_date,
   * steps, calories, distance and time, as the two monthly MAX queries below do.
   */
  private fun readSummary(c: Cursor) = SummaryMonthlyHistoryDailyGoalProjection(c.string("month_start_date"), c.int("steps"), c.int("calories"), c.int("distance"), c.long("time"))

  /**
   * Reads the PROGRESS_MONTHLY aliases by name. The distance averages are read as double to keep
   * the two decimals that query rounds to; the others are whole numbers.
   */
  private fun readProgressMonthly(c: Cursor) = ProgressMonthlyHistoryDailyGoalProjection(c.string("month_start_date"),
      c.int("avg_steps"), c.int("avg_calories"), c.double("avg_distance"), c.long("avg_time"), c.int("avg_calories_goal"),
      c.double("avg_distance_goal"), c.int("avg_steps_goal"), c.int("avg_time_goal"))

  /**
   * By-name reader for progress_daily_goal_view rows, so it matches SELECT * from the view
   * whatever the view's column order.
   */
  private fun readProgress(c: Cursor) = ProgressHistoryDailyGoalDatabaseView(c.string("date"), c.int("steps"), c.int("calories"),
      c.int("distance"), c.long("time"), c.int("calories_goal"), c.int("distance_goal"), c.int("steps_goal"), c.int("time_goal"))

  /**
   * Every Flow built here passes both daily_goals and progress_daily_goal_view to observeAll,
   * whichever of the two its SQL reads. args are forwarded in the order given, so they must follow
   * the order of the ? placeholders.
   */
  private fun <T> observe(sql: String, vararg args: Any?, row: (Cursor) -> T): Flow<List<T>> =
      __db.observeAll(arrayOf("daily_goals", "progress_daily_goal_view"), sql, *args, row = row)

  /**
   * Returns the latest stored day on or before date. DESC with LIMIT 1 leaves at most one row, and
   * firstOrNull gives null when no such day exists.
   */
  public override suspend fun loadLatestGoal(date: String): HistoryDailyGoalEntity? =
      __db.queryAll("SELECT * FROM daily_goals WHERE date <= ? ORDER BY date DESC LIMIT 1", date) { readGoal(it) }.firstOrNull()

  /**
   * BETWEEN includes both bounds, so it selects the same rows as the date >= ? AND date <= ?
   * queries above.
   */
  public override suspend fun loadGoalsInRange(startDate: String, endDate: String): List<HistoryDailyGoalEntity> =
      __db.queryAll("SELECT * FROM daily_goals WHERE date BETWEEN ? AND ? ORDER BY date ASC", startDate, endDate) { readGoal(it) }

  public override fun observeGoalsBetween(startDate: String, endDate: String): Flow<List<HistoryDailyGoalEntity>> =
      observe("SELECT * FROM daily_goals WHERE date BETWEEN ? AND ? ORDER BY date ASC", startDate, endDate) { readGoal(it) }

  /**
   * limit is bound last, after the two dates, to fill LIMIT ?. Sorting DESC keeps the newest rows
   * in the range, so the list comes back newest first. A negative limit places no cap in SQLite.
   */
  public override fun observeLatestGoalsBetween(limit: Int, startDate: String, endDate: String): Flow<List<HistoryDailyGoalEntity>> =
      observe("SELECT * FROM daily_goals WHERE date BETWEEN ? AND ? ORDER BY date DESC LIMIT ?", startDate, endDate, limit) { readGoal(it) }

  /**
   * All stored dates, newest first. getString(0) reads the only selected column.
   */
  public override fun observeGoalDates(): Flow<List<String>> =
      observe("SELECT date FROM daily_goals ORDER BY date DESC") { it.getString(0) }

  public override fun observeGoalDatesBetween(startDate: String, endDate: String): Flow<List<String>> =
      observe("SELECT date FROM daily_goals WHERE date BETWEEN ? AND ? ORDER BY date ASC", startDate, endDate) { it.getString(0) }

  /**
   * COUNT(*) yields one row, so the list normally holds one number. firstOrNull with ?: 0 turns an
   * empty list into 0.
   */
  public override fun observeGoalsCountBetween(startDate: String, endDate: String): Flow<Int> =
      observe("SELECT COUNT(*) FROM daily_goals WHERE date BETWEEN ? AND ?", startDate, endDate) { it.getInt(0) }.map { it.firstOrNull() ?: 0 }

  /**
   * Emits the newest row, or null while the table is empty.
   */
  public override fun observeLatestGoal(): Flow<HistoryDailyGoalEntity?> =
      observe("SELECT * FROM daily_goals ORDER BY date DESC LIMIT 1") { readGoal(it) }.map { it.firstOrNull() }

  /**
   * Monthly averages like observeGoalForDateQuery, but each average is rounded before CAST, so
   * 1250.5 steps becomes 1251 here where the older query gives 1250. The month key is the first
   * seven characters of date plus -01. Dates must therefore start with a four-digit year, a dash
   * and a two-digit month.
   */
  public override fun observeAverages(startDate: String, endDate: String): Flow<List<AverageMonthlyHistoryDailyGoalProjection>> =
      observe("SELECT substr(date, 1, 7) || '-01' AS month_start_date, CAST(ROUND(AVG(steps)) AS INTEGER) AS avg_steps, CAST(ROUND(AVG(calories)) AS INTEGER) AS avg_calories, CAST(ROUND(AVG(distance)) AS INTEGER) AS avg_distance, CAST(ROUND(AVG(time)) AS INTEGER) AS avg_time FROM daily_goals WHERE date BETWEEN ? AND ? GROUP BY substr(date, 1, 7) ORDER BY month_start_date ASC", startDate, endDate) {
        AverageMonthlyHistoryDailyGoalProjection(it.string("month_start_date"), it.int("avg_steps"), it.int("avg_calories"), it.int("avg_distance"), it.long("avg_time"))
      }

  /**
   * Returns the row for an exact date, or null when there is none.
   */
  public override suspend fun loadGoalByDate(date: String): HistoryDailyGoalEntity? =
      __db.queryAll("SELECT * FROM daily_goals WHERE date = ? ORDER BY date DESC LIMIT 1", date) { readGoal(it) }.firstOrNull()

  /**
   * A suspend one-shot read, not a Flow. It covers every month strictly before the month of date,
   * because each stored date is compared with the first day of that month. For each month it
   * returns the highest steps, calories, distance and time, taken independently, so the four
   * values need not come from the same day.
   */
  public override suspend fun observeProgressRange(date: String): List<SummaryMonthlyHistoryDailyGoalProjection> =
      __db.queryAll("SELECT substr(date, 1, 7) || '-01' AS month_start_date, MAX(steps) AS steps, MAX(calories) AS calories, MAX(distance) AS distance, MAX(time) AS time FROM daily_goals WHERE date < substr(?, 1, 7) || '-01' GROUP BY substr(date, 1, 7) ORDER BY month_start_date ASC", date) { readSummary(it) }

  /**
   * Per-month maxima within the inclusive range, with the same SQL shape as observeProgressRange.
   * These are best single-day values, not the sums observeMonthlySummaryQuery gives.
   */
  public override fun observeSummaryBetween(startDate: String, endDate: String): Flow<List<SummaryMonthlyHistoryDailyGoalProjection>> =
      observe("SELECT substr(date, 1, 7) || '-01' AS month_start_date, MAX(steps) AS steps, MAX(calories) AS calories, MAX(distance) AS distance, MAX(time) AS time FROM daily_goals WHERE date BETWEEN ? AND ? GROUP BY substr(date, 1, 7) ORDER BY month_start_date ASC", startDate, endDate) { readSummary(it) }

  /**
   * Same rows as observeGoalsSinceQuery, but mapped through readProgress and observed through
   * observe.
   */
  public override fun observeProgressBetween(startDate: String, endDate: String): Flow<List<ProgressHistoryDailyGoalDatabaseView>> =
      observe("SELECT * FROM progress_daily_goal_view WHERE date BETWEEN ? AND ? ORDER BY date ASC", startDate, endDate) { readProgress(it) }

  /**
   * Has a lower bound only: every view row from the first day of date's month onward, grouped per
   * month, with no end date.
   */
  public override fun observeGoalsForMonth(date: String): Flow<List<ProgressMonthlyHistoryDailyGoalProjection>> =
      observe(PROGRESS_MONTHLY + "WHERE v.date >= substr(?, 1, 7) || '-01' GROUP BY substr(v.date, 1, 7) ORDER BY month_start_date ASC", date) { readProgressMonthly(it) }

  /**
   * Same per-month aggregation as observeGoalsForMonth, bounded on both ends, both inclusive.
   */
  public override fun observeProgressMonthlyBetween(startDate: String, endDate: String): Flow<List<ProgressMonthlyHistoryDailyGoalProjection>> =
      observe(PROGRESS_MONTHLY + "WHERE v.date BETWEEN ? AND ? GROUP BY substr(v.date, 1, 7) ORDER BY month_start_date ASC", startDate, endDate) { readProgressMonthly(it) }

  /**
   * month must be the seven-character year-month prefix, and any other length matches no rows. The
   * SQL has no ORDER BY, so rows come back in no set order.
   */
  public override suspend fun loadGoalsByMonth(month: String): List<HistoryDailyGoalEntity> =
      __db.queryAll("SELECT * FROM daily_goals WHERE substr(date,1,7) = ?", month) { readGoal(it) }

  public override suspend fun loadGoalsFrom(date: String): List<HistoryDailyGoalEntity> =
      __db.queryAll("SELECT * FROM daily_goals WHERE date >= ? ORDER BY date ASC", date) { readGoal(it) }

  /**
   * Deleting a date that has no row changes nothing and raises no error.
   */
  public override suspend fun deleteGoalByDate(date: String) {
    __db.executeUpdate("DELETE FROM daily_goals WHERE date = ?", date)
  }

  /**
   * Removes every row whose first seven characters equal month, so month takes the same year-month
   * form as loadGoalsByMonth.
   */
  public override suspend fun deleteGoalsForMonth(month: String) {
    __db.executeUpdate("DELETE FROM daily_goals WHERE substr(date,1,7) = ?", month)
  }

  /**
   * Empties daily_goals, after which the createFlow readers above that name daily_goals re-run and
   * emit empty or zero results.
   */
  public override suspend fun deleteAll() {
    __db.executeUpdate("DELETE FROM daily_goals")
  }

  private companion object {
    /**
     * Ends in the alias v and a trailing space, so callers append their WHERE clause directly. Its
     * aliases match readProgressMonthly. The distance averages are rounded to two decimals and
     * every other average to a whole number.
     */
    const val PROGRESS_MONTHLY: String = "SELECT substr(v.date, 1, 7) || '-01' AS month_start_date, CAST(ROUND(AVG(v.steps)) AS INTEGER) AS avg_steps, CAST(ROUND(AVG(v.calories)) AS INTEGER) AS avg_calories, ROUND(AVG(v.distance), 2) AS avg_distance, CAST(ROUND(AVG(v.time)) AS INTEGER) AS avg_time, CAST(ROUND(AVG(v.steps_goal)) AS INTEGER) AS avg_steps_goal, CAST(ROUND(AVG(v.calories_goal)) AS INTEGER) AS avg_calories_goal, ROUND(AVG(v.distance_goal), 2) AS avg_distance_goal, CAST(ROUND(AVG(v.time_goal)) AS INTEGER) AS avg_time_goal FROM progress_daily_goal_view AS v "
  }
}
