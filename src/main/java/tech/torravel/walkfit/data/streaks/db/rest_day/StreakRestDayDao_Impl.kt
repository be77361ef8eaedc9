/*
 * Implements the rest-day queries on PersistenceDatabase_Impl using Room's runtime. Each write
 * runs inside an explicit transaction through CoroutinesRoom.execute, and the one-shot read can be
 * cancelled while it runs. The two range queries become Flows that run again whenever a watched
 * table changes. The constructor builds the insert, update and delete statements once, and the
 * methods bind their arguments into them or into a per-call query. Booleans are written as 1 or 0
 * and read back as true for any nonzero value.
 */
package tech.torravel.walkfit.data.streaks.db.rest_day

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import java.util.concurrent.Callable

public class StreakRestDayDao_Impl(
  __db: PersistenceDatabase_Impl,
) : StreakRestDayDao() {
  private val __db: PersistenceDatabase_Impl

  /**
   * Used by insert and insertAll; because of OR IGNORE, a date that already exists keeps its row
   * unchanged.
   */
  private val __insertAdapterOfStreakRestDayEntity: EntityInsertionAdapter<StreakRestDayEntity>

  /**
   * Finds the row by date and rewrites both columns, so in effect only synced changes; ABORT
   * undoes the statement on a constraint error.
   */
  private val __updateAdapterOfStreakRestDayEntity: EntityDeletionOrUpdateAdapter<StreakRestDayEntity>

  /**
   * Reused across calls so the DELETE is compiled once; each use must acquire it and then release
   * it.
   */
  private val __preparedStmtOfDeleteByDate: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfStreakRestDayEntity = object :
        EntityInsertionAdapter<StreakRestDayEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `streak_rest_days` (`date`,`synced`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: StreakRestDayEntity) {
        // Index 1 is date and index 2 is synced, matching the column order in the INSERT text.
        statement.bindString(1, entity.date)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(2, _tmp.toLong())
      }
    }
    // The replacing insert adapter is created but never kept.
    object : EntityInsertionAdapter<StreakRestDayEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `streak_rest_days` (`date`,`synced`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: StreakRestDayEntity) {
        statement.bindString(1, entity.date)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(2, _tmp.toLong())
      }
    }
    this.__updateAdapterOfStreakRestDayEntity = object :
        EntityDeletionOrUpdateAdapter<StreakRestDayEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `streak_rest_days` SET `date` = ?,`synced` = ? WHERE `date` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: StreakRestDayEntity) {
        statement.bindString(1, entity.date)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // The third parameter fills the WHERE clause, so the row is matched by the entity's own
        // date.
        statement.bindString(3, entity.date)
      }
    }
    this.__preparedStmtOfDeleteByDate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "\n            DELETE FROM streak_rest_days\n            WHERE date = ?\n        "
    }
  }

  /**
   * Runs the insert in a transaction; endTransaction in finally rolls back if the adapter throws
   * before setTransactionSuccessful. A date that already exists is skipped and gives -1.
   */
  public override suspend fun insert(entity: StreakRestDayEntity): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfStreakRestDayEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per input, in order. Example: inserting three dates where one already exists
   * gives two row ids and one -1.
   */
  public override suspend fun insertAll(list: List<StreakRestDayEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfStreakRestDayEntity.insertAndReturnIdsList(list)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * If no row has the entity's date, nothing changes and no error is raised.
   */
  public override suspend fun update(entity: StreakRestDayEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfStreakRestDayEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All updates share one transaction, so an abort on any entity rolls back the ones before it.
   */
  public override suspend fun updateAll(list: ArrayList<StreakRestDayEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfStreakRestDayEntity.handleMultiple(list)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds the date before the transaction opens; the outer finally releases the shared statement
   * even when the delete throws.
   */
  public override suspend fun deleteByDate(date: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByDate.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, date)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteByDate.release(_stmt)
        }
      }
    })
  }

  public override suspend fun getUnsynced(): ArrayList<StreakRestDayEntity> {
    // Lists the columns with aliases, so the loop below reads date at index 0 and synced at index
    // 1 without looking up names.
    val _sql: String =
        "\n            SELECT `streak_rest_days`.`date` AS `date`, `streak_rest_days`.`synced` AS `synced` \n            FROM streak_rest_days\n            WHERE synced = 0\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets a cancelled coroutine stop the query while it runs.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<ArrayList<StreakRestDayEntity>> {
      public override fun call(): ArrayList<StreakRestDayEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ArrayList<StreakRestDayEntity> =
              ArrayList<StreakRestDayEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StreakRestDayEntity
            val _tmpDate: String
            _tmpDate = _cursor.getString(0)
            val _tmpSynced: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(1)
            _tmpSynced = _tmp != 0
            _item = StreakRestDayEntity(_tmpDate,_tmpSynced)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This query is used only once, so it is released right after reading; the Flow queries
          // instead keep theirs.
          _statement.release()
        }
      }
    })
  }

  /**
   * Watches both tables, so the count is emitted again when rest days or progress data change.
   * Example: three rest days in range, one at 8000 of 10000 steps, one at 12000 of 10000 and one
   * with no progress row, give 2.
   */
  public override fun countUnachieved(startDate: String, endDate: String): Flow<Int> {
    val _sql: String =
        "\n            SELECT COUNT(*) \n            FROM streak_rest_days restDays\n                LEFT JOIN progress_daily_goal_view \n                    ON restDays.date = progress_daily_goal_view.date\n            WHERE restDays.date BETWEEN ? AND ?\n                AND (progress_daily_goal_view.steps < progress_daily_goal_view.steps_goal \n                    OR progress_daily_goal_view.steps IS NULL)\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("streak_rest_days",
        "progress_daily_goal_view"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) without GROUP BY yields one row; the zero branch only covers an empty cursor.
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

      // The bound query is reused every time the Flow runs again, so it is released only when this
      // callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the whole ordered list again after any change to streak_rest_days, even a change to a
   * date outside the range.
   */
  public override fun getRestDays(startDate: String, endDate: String):
      Flow<ArrayList<StreakRestDayEntity>> {
    val _sql: String =
        "\n            SELECT *\n            FROM streak_rest_days\n            WHERE date >= ? AND date <= ?\n            ORDER BY date\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    _statement.bindString(_argIndex, endDate)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("streak_rest_days"), object :
        Callable<ArrayList<StreakRestDayEntity>> {
      public override fun call(): ArrayList<StreakRestDayEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Looks up columns by name because SELECT * leaves their order to the table definition.
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "synced")
          val _result: ArrayList<StreakRestDayEntity> =
              ArrayList<StreakRestDayEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StreakRestDayEntity
            val _tmpDate: String
            _tmpDate = _cursor.getString(_cursorIndexOfDate)
            val _tmpSynced: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfSynced)
            _tmpSynced = _tmp != 0
            _item = StreakRestDayEntity(_tmpDate,_tmpSynced)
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
   * Builds the SQL on each call with one placeholder per date; for example, two dates give IN
   * (?,?). Because the text depends on the list size, it is compiled again on each call.
   */
  public override suspend fun markSynced(dates: ArrayList<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            UPDATE streak_rest_days \n")
    _stringBuilder.append("            SET synced = 1 \n")
    _stringBuilder.append("            WHERE date IN (")
    val _inputSize: Int = dates.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Compiled on the database's dispatcher, before the transaction opens.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        // Binds the dates in list order from index 1, matching the placeholders one to one.
        for (_item: String in dates) {
          _stmt.bindString(_argIndex, _item)
          _argIndex++
        }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  private class ReplaceCallable : Callable<Unit> {
    public override fun call(): Unit {
      return throw NullPointerException()
    }
  }

  private class ReplaceAllCallable : Callable<Unit> {
    public override fun call(): Unit {
      return throw NullPointerException()
    }
  }
}
