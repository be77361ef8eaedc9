/*
 * Implements the streak data-access object over a Room database. The adapters and the shared
 * delete statement are built once, when the object is created. Each public method then either runs
 * a write inside a database transaction or runs a read against daily_goal_steaks_view. Suspend
 * methods hand a Callable to CoroutinesRoom.execute, while Flow methods hand one to
 * CoroutinesRoom.createFlow, which runs it again whenever a named table changes. Entities go into
 * daily_goal_steaks as a start date, an end date and a synced flag; reads come back as
 * DailyGoalStreakDatabaseView rows that add a duration. The last group of methods uses query
 * helpers on the database instead of hand-written cursor code.
 */
package tech.torravel.walkfit.data.streaks.db.streak

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.main.db.boolean
import tech.torravel.walkfit.data.main.db.executeUpdate
import tech.torravel.walkfit.data.main.db.int
import tech.torravel.walkfit.data.main.db.observeAll
import tech.torravel.walkfit.data.main.db.queryAll
import tech.torravel.walkfit.data.main.db.string
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

/**
 * Every write runs its statement after __db.beginTransaction() and before __db.setTransactionSuccessful(), with __db.endTransaction() in a finally
 * block. q() is reached only when the statement did not throw, and l() runs either way.
 */
@Suppress("UNCHECKED_CAST")
public class DailyGoalStreakDao_Impl(
  __db: PersistenceDatabase_Impl,
) : DailyGoalStreakDao() {
  /**
   * Every adapter, statement and transaction in this class is built on or runs through this one
   * instance, so they all share its transaction state.
   */
  private val __db: PersistenceDatabase_Impl
  init {
    this.__db = __db
  }
  /**
   * Used by insert and insertAll. A row that conflicts with a stored one is skipped rather than
   * making the call fail.
   */
  private val __insertIgnoreAdapterOfDailyGoalStreakEntity_: EntityInsertionAdapter<DailyGoalStreakEntity>
  /**
   * Used by insertOrReplace, insertOrReplaceAll and therefore insertStreaks. A conflicting stored
   * row is removed and the new one is written in its place.
   */
  private val __insertOrReplaceAdapterOfDailyGoalStreakEntity_: EntityInsertionAdapter<DailyGoalStreakEntity>
  /**
   * Used by update and updateAll. It finds the row by start_date, so it can change end_date and
   * synced but can never move a streak to another start date.
   */
  private val __updateAdapterOfDailyGoalStreakEntity_: EntityDeletionOrUpdateAdapter<DailyGoalStreakEntity>
  /**
   * Compiled once and reused by deleteByStartDate, which must hand it back through release after
   * each use.
   */
  private val __preparedStmtOfDeleteByStartDate: SharedSQLiteStatement
  init {
    this.__insertIgnoreAdapterOfDailyGoalStreakEntity_ = object : EntityInsertionAdapter<DailyGoalStreakEntity>(__db) {
      override fun createQuery(): String = "INSERT OR IGNORE INTO `daily_goal_steaks` (`start_date`,`end_date`,`synced`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: DailyGoalStreakEntity) {
        statement.bindString(1, entity.startDate)
        statement.bindString(2, entity.endDate)
        // SQLite has no boolean column type, so the flag is stored as 1 for synced and 0
        // otherwise. Reads turn any non-zero value back into true.
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__insertOrReplaceAdapterOfDailyGoalStreakEntity_ = object : EntityInsertionAdapter<DailyGoalStreakEntity>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `daily_goal_steaks` (`start_date`,`end_date`,`synced`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: DailyGoalStreakEntity) {
        statement.bindString(1, entity.startDate)
        statement.bindString(2, entity.endDate)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__updateAdapterOfDailyGoalStreakEntity_ = object : EntityDeletionOrUpdateAdapter<DailyGoalStreakEntity>(__db) {
      // Placeholder 4 is the WHERE key, and bind fills it with the same startDate as placeholder
      // 1. For an entity with start date s, the statement sets start_date to s where start_date is
      // s. An entity with no stored row changes nothing.
      override fun createQuery(): String = "UPDATE OR ABORT `daily_goal_steaks` SET `start_date` = ?,`end_date` = ?,`synced` = ? WHERE `start_date` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: DailyGoalStreakEntity) {
        statement.bindString(1, entity.startDate)
        statement.bindString(2, entity.endDate)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, entity.startDate)
      }
    }
    this.__preparedStmtOfDeleteByStartDate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "\n" +
                "            DELETE\n" +
                "            FROM daily_goal_steaks\n" +
                "            WHERE start_date = ?\n" +
                "        "
        return _query
      }
    }
  }

  public override suspend fun insert(streak: DailyGoalStreakEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Returns the new row id. When OR IGNORE skips a conflicting row, nothing is inserted and
        // the id returned is -1.
        val _result: Long = __insertIgnoreAdapterOfDailyGoalStreakEntity_.insertAndReturnId(streak)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(streaks: List<DailyGoalStreakEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Returns one id per entity, in input order, with -1 for each skipped entity. An empty
        // list gives an empty result.
        val _result: List<Long> = __insertIgnoreAdapterOfDailyGoalStreakEntity_.insertAndReturnIdsList(streaks)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public suspend fun insertOrReplace(streak: DailyGoalStreakEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Under OR REPLACE the old conflicting row is deleted first, so the id returned belongs to
        // the newly inserted row, not the replaced one.
        val _result: Long = __insertOrReplaceAdapterOfDailyGoalStreakEntity_.insertAndReturnId(streak)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public suspend fun insertOrReplaceAll(streaks: List<DailyGoalStreakEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // All rows are written in one transaction. If one insert throws, setTransactionSuccessful
        // is never reached and endTransaction rolls back the rows already written in this call.
        val _result: List<Long> = __insertOrReplaceAdapterOfDailyGoalStreakEntity_.insertAndReturnIdsList(streaks)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  // Updates the stored row of the given streak.
  public override suspend fun update(streak: DailyGoalStreakEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle runs the UPDATE for this one entity. OR ABORT makes a constraint violation
          // throw, which skips setTransactionSuccessful and rolls the update back.
          __updateAdapterOfDailyGoalStreakEntity_.handle(streak)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  // Updates the stored rows of the given streaks.
  public override suspend fun updateAll(streaks: ArrayList<DailyGoalStreakEntity>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handleMultiple runs the update once per entity, all inside this single transaction.
          // One aborted update therefore undoes the ones already made in the same call.
          __updateAdapterOfDailyGoalStreakEntity_.handleMultiple(streaks)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  // Deletes the streak that starts at the given date.
  public override suspend fun deleteByStartDate(dateString: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // acquire hands out the shared compiled statement. The outer finally returns it through
        // release even when the delete throws, so later calls can use it again.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByStartDate.acquire()
        _stmt.bindString(1, dateString)
        try {
          __db.beginTransaction()
          try {
            // Deletes every row whose start_date text equals the argument exactly. A date with no
            // stored row deletes nothing and raises no error.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteByStartDate.release(_stmt)
        }
      }
    })
  }

  // Returns the longest streak duration, or 0 when there is none.
  public suspend fun getLongestDuration(): Int {
    val _sql: String = "\n" +
            "            SELECT MAX(duration)\n" +
            "            FROM daily_goal_steaks_view \n" +
            "            LIMIT 1\n" +
            "        "
    // The SQL takes no arguments, so the placeholder count is 0. acquire takes the query object
    // from Room's pool, which is why the finally below releases it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passing a signal lets Room cancel the running query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // This query runs only once, so _statement.release() is called here rather than in a finalizer
          // as the flows below do.
          _statement.release()
        }
      }
    })
  }

  public fun observeLongestDuration(): Flow<Int?> {
    val _sql: String = "\n" +
            "            SELECT MAX(duration)\n" +
            "            FROM daily_goal_steaks_view \n" +
            "            LIMIT 1\n" +
            "        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow runs call again each time Room reports a change to daily_goal_steaks_view, and
    // emits the maximum each time. The same acquired statement is used for every run.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goal_steaks_view"), object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Int
          // Unlike observeDurationByDate, this never checks isNull. The declared Int? is therefore
          // never null here, and a cursor with no row emits 0.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement must stay acquired for as long as the flow can run the query again. It is
      // released only when this callable object is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  // Returns the streaks that are not synced yet.
  public override suspend fun getUnsyncedStreaks(): List<DailyGoalStreakDatabaseView> {
    val _sql: String = "\n" +
            "            SELECT `start_date`, `end_date`, `duration`, `synced` \n" +
            "            FROM daily_goal_steaks_view\n" +
            "            WHERE synced = 0\n" +
            "        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<DailyGoalStreakDatabaseView>> {
      public override fun call(): List<DailyGoalStreakDatabaseView> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The list is presized to the row count. Columns are read by fixed positions 0 to 3,
          // which match the explicit column order in the SELECT, so the select list and these
          // indexes must change together.
          val _result: MutableList<DailyGoalStreakDatabaseView> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DailyGoalStreakDatabaseView
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(0)
            // end_date is read as nullable, so a row with a NULL end_date maps to a null end date.
            val _tmpEndDate: String?
            _tmpEndDate = _cursor.getString(1)
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(2)
            val _tmpSynced: Boolean
            _tmpSynced = _cursor.getInt(3) != 0
            _item = DailyGoalStreakDatabaseView(_tmpStartDate, _tmpEndDate, _tmpDuration, _tmpSynced)
            _result.add(_item)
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
   * Despite its name, this returns the streak whose range contains the given date, not only one
   * that ends on it.
   */
  public override suspend fun getStreakByEndDate(dateString: String): DailyGoalStreakDatabaseView? {
    val _sql: String = "\n" +
            "            SELECT *\n" +
            "            FROM daily_goal_steaks_view\n" +
            "            WHERE ? BETWEEN start_date AND end_date\n" +
            "        "
    // A row matches when the bound date lies between its start_date and end_date, both ends
    // included. The comparison is between strings, so it follows date order only where text order
    // does. A row whose end_date is NULL never matches.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, dateString)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DailyGoalStreakDatabaseView?> {
      public override fun call(): DailyGoalStreakDatabaseView? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name here because the query selects *, so their positions
          // come from the view definition.
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "synced")
          // Without a LIMIT, more than one row can match. Only the first row the cursor returns is
          // mapped, and no match yields null.
          val _result: DailyGoalStreakDatabaseView?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpEndDate: String?
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate)
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpSynced: Boolean
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0
            _result = DailyGoalStreakDatabaseView(_tmpStartDate, _tmpEndDate, _tmpDuration, _tmpSynced)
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

  public override fun observeStreakByDate(dateString: String): Flow<DailyGoalStreakDatabaseView?> {
    val _sql: String = "\n" +
            "            SELECT *\n" +
            "            FROM daily_goal_steaks_view\n" +
            "            WHERE ? BETWEEN start_date AND end_date\n" +
            "            LIMIT 1\n" +
            "        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, dateString)
    // Uses the same matching rule as getStreakByEndDate, plus LIMIT 1. The flow emits null while
    // no streak covers the date, and the covering row once one does.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goal_steaks_view"), object : Callable<DailyGoalStreakDatabaseView?> {
      public override fun call(): DailyGoalStreakDatabaseView? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "synced")
          val _result: DailyGoalStreakDatabaseView?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpEndDate: String?
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate)
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpSynced: Boolean
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0
            _result = DailyGoalStreakDatabaseView(_tmpStartDate, _tmpEndDate, _tmpDuration, _tmpSynced)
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

  public fun observeDurationByDate(dateString: String): Flow<Int?> {
    val _sql: String = "\n" +
            "            SELECT duration\n" +
            "            FROM daily_goal_steaks_view\n" +
            "            WHERE ? BETWEEN start_date AND end_date\n" +
            "            LIMIT 1\n" +
            "        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, dateString)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goal_steaks_view"), object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Null covers two cases: no row covers the date, or the matching row has a NULL
          // duration.
          val _result: Int?
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0)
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

  public override fun observeStreaksBetween(startDateString: String, endDateString: String):
      Flow<List<DailyGoalStreakDatabaseView>> {
    val _sql: String = "\n" +
            "            SELECT *\n" +
            "            FROM daily_goal_steaks_view\n" +
            "            WHERE start_date BETWEEN ? AND ? OR end_date BETWEEN ? AND ?\n" +
            "            ORDER BY start_date ASC\n" +
            "        "
    // Both dates are bound twice because the query uses them in two BETWEEN tests: a streak is
    // kept when its start or its end falls in the range. For a range from b to c, a streak from a
    // to d with a before b and d after c passes neither test and is left out.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    _statement.bindString(1, startDateString)
    _statement.bindString(2, endDateString)
    _statement.bindString(3, startDateString)
    _statement.bindString(4, endDateString)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("daily_goal_steaks_view"), object : Callable<List<DailyGoalStreakDatabaseView>> {
      public override fun call(): List<DailyGoalStreakDatabaseView> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "synced")
          // Rows arrive sorted by start_date ascending, and the returned list keeps that order.
          val _result: MutableList<DailyGoalStreakDatabaseView> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DailyGoalStreakDatabaseView
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpEndDate: String?
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate)
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpSynced: Boolean
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0
            _item = DailyGoalStreakDatabaseView(_tmpStartDate, _tmpEndDate, _tmpDuration, _tmpSynced)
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

  // Marks the streaks with the given start dates as synced.
  public override suspend fun markSynced(startDates: ArrayList<String>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder("\n" +
                "            UPDATE daily_goal_steaks \n" +
                "            SET synced = 1 \n" +
                "            WHERE start_date IN (")
        // One placeholder is appended per start date, so three dates give IN (?,?,?). Because the
        // text depends on the list size, the statement is compiled again on every call.
        val _inputSize: Int = startDates.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        // Bind positions start at 1 and follow the list's own order, matching the placeholders
        // just appended.
        var _argIndex: Int = 1
        for (_item: String in startDates) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        __db.beginTransaction()
        try {
          // Rows whose start_date is not in the list are left alone. Listed dates with no stored
          // row are passed over without error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  // The members below are the ones DailyGoalStreakDao declares, read from daily_goal_steaks_view.
  private fun readStreak(_cursor: Cursor): DailyGoalStreakDatabaseView = DailyGoalStreakDatabaseView(
      _cursor.string("start_date"), _cursor.string("end_date"), _cursor.int("duration"), _cursor.boolean("synced"))

  /**
   * readStreak maps each row by column name. firstOrNull gives null when no streak starts on that
   * exact date, and the first row returned if several do.
   */
  public override suspend fun getStreakByStartDate(startDate: String): DailyGoalStreakDatabaseView? =
      __db.queryAll("SELECT * FROM daily_goal_steaks_view WHERE start_date = ?", startDate) { readStreak(it) }.firstOrNull()

  /**
   * The query has no ORDER BY, so rows come back in whatever order SQLite yields from the view.
   */
  public override suspend fun getAllStreaks(): List<DailyGoalStreakDatabaseView> =
      __db.queryAll("SELECT * FROM daily_goal_steaks_view") { readStreak(it) }

  /**
   * Unlike the hand-written flows above, which name the view, these flows are given TABLES, the
   * three table names in the companion object.
   */
  public override fun observeAllStreaks(): Flow<List<DailyGoalStreakDatabaseView>> =
      __db.observeAll(TABLES, "SELECT * FROM daily_goal_steaks_view") { readStreak(it) }

  /**
   * The comparison includes the bound date itself, so a streak that starts exactly on that date is
   * kept.
   */
  public override fun observeStreaksFrom(startDate: String): Flow<List<DailyGoalStreakDatabaseView>> =
      __db.observeAll(TABLES, "SELECT * FROM daily_goal_steaks_view WHERE start_date >= ?", startDate) { readStreak(it) }

  /**
   * The filter is on start_date, so a streak that starts on or before the given date is included
   * even when it ends after it.
   */
  public override fun observeStreaksUntil(endDate: String): Flow<List<DailyGoalStreakDatabaseView>> =
      __db.observeAll(TABLES, "SELECT * FROM daily_goal_steaks_view WHERE start_date <= ?", endDate) { readStreak(it) }

  /**
   * Goes through the replace adapter rather than insertAll, so a streak that conflicts with a
   * stored one overwrites it instead of being skipped.
   */
  public override suspend fun insertStreaks(streaks: ArrayList<DailyGoalStreakEntity>) {
    insertOrReplaceAll(streaks)
  }

  public override suspend fun clearStreaks() {
    // A single statement with no WHERE clause, so it removes every row of daily_goal_steaks.
    __db.executeUpdate("DELETE FROM daily_goal_steaks")
  }

  private companion object {
    /**
     * The table names handed to observeAll for the flows built on it. Besides daily_goal_steaks,
     * they list daily_goals and personal_plan_goals.
     */
    val TABLES: Array<String> = arrayOf("daily_goal_steaks", "daily_goals", "personal_plan_goals")
  }
}
