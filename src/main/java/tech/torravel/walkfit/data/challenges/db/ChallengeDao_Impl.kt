/*
 * Stores and reads challenge records in the SQLite table `challenges`, whose rows are keyed by the
 * `type` text column, through the database object passed to the constructor. Every write goes
 * through an insertion adapter, the update adapter or a reusable prepared statement, and runs
 * inside an explicit transaction within a CoroutinesRoom.execute call whose second argument is
 * true. Reads turn each row back into a ChallengeEntity, combining the two `last_attempt_*`
 * columns into one nested Attempt. The completed flag is stored as the integer 1 or 0 and read
 * back as true for any nonzero value. The three Flow queries re-run whenever the `challenges`
 * table is invalidated.
 */
package tech.torravel.walkfit.data.challenges.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ChallengeDao_Impl(
  __db: PersistenceDatabase_Impl,
) : ChallengeDao() {
  /**
   * The single database that every adapter, statement and query in this class is bound to, and
   * whose transactions they join.
   */
  private val __db: PersistenceDatabase_Impl

  /**
   * Used by insert and insertAll: when a row with the same key already exists, the existing row is
   * kept and insertAndReturnId reports -1 instead of a row id.
   */
  private val __insertAdapterOfChallengeEntity: EntityInsertionAdapter<ChallengeEntity>

  /**
   * Used only by upsert and upsertAll: a row with a conflicting key is deleted and the new values
   * are inserted in its place, so a write always lands.
   */
  private val __insertAdapterOfChallengeEntity_1: EntityInsertionAdapter<ChallengeEntity>

  /**
   * Serves update and updateAll, matching rows by `type` through the fifth bound value. With OR
   * ABORT, a constraint failure aborts the statement.
   */
  private val __updateAdapterOfChallengeEntity: EntityDeletionOrUpdateAdapter<ChallengeEntity>

  /**
   * A single compiled UPDATE that is reused across calls. Each use must pair acquire with release
   * so that the next caller can get the statement again.
   */
  private val __preparedStmtOfUpdateLastAttempt: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfChallengeEntity = object : EntityInsertionAdapter<ChallengeEntity>(__db)
        {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `challenges` (`type`,`completed_times`,`last_attempt_completed`,`last_attempt_start_date`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: ChallengeEntity) {
        // Binding indexes start at 1 and must follow the column order in the INSERT text: type,
        // completed_times, last_attempt_completed, last_attempt_start_date.
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.completedTimes.toLong())
        val _tmpAttempt: ChallengeEntity.Attempt = entity.lastAttempt
        // The column holds the integer 1 or 0 rather than a Boolean. The readers below turn any
        // nonzero value back into true.
        val _tmp: Int = if (_tmpAttempt.isCompleted) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, _tmpAttempt.startDate)
      }
    }

    this.__insertAdapterOfChallengeEntity_1 = object : EntityInsertionAdapter<ChallengeEntity>(__db)
        {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `challenges` (`type`,`completed_times`,`last_attempt_completed`,`last_attempt_start_date`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: ChallengeEntity) {
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.completedTimes.toLong())
        val _tmpAttempt: ChallengeEntity.Attempt = entity.lastAttempt
        val _tmp: Int = if (_tmpAttempt.isCompleted) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, _tmpAttempt.startDate)
      }
    }

    this.__updateAdapterOfChallengeEntity = object :
        EntityDeletionOrUpdateAdapter<ChallengeEntity>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `challenges` SET `type` = ?,`completed_times` = ?,`last_attempt_completed` = ?,`last_attempt_start_date` = ? WHERE `type` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: ChallengeEntity) {
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.completedTimes.toLong())
        val _tmpAttempt: ChallengeEntity.Attempt = entity.lastAttempt
        val _tmp: Int = if (_tmpAttempt.isCompleted) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, _tmpAttempt.startDate)
        // The fifth placeholder is the WHERE key. `type` is also written into SET with the same
        // value, so the key stays the same, and an entity whose type has no row changes nothing.
        statement.bindString(5, entity.type)
      }
    }

    this.__preparedStmtOfUpdateLastAttempt = object : SharedSQLiteStatement(__db) {
      // Placeholder order is completed flag, then start date, then type. updateLastAttempt binds
      // its values in exactly that order.
      public override fun createQuery(): String =
          "\n            UPDATE challenges \n            SET last_attempt_completed = ?, \n                last_attempt_start_date = ?\n            WHERE type = ?\n        "
    }
  }

  /**
   * begin, setTransactionSuccessful and end are nested so that the insert commits only when it
   * returns normally. If it throws, endTransaction in the finally block rolls it back and the
   * exception reaches the caller.
   */
  public override suspend fun insert(entity: ChallengeEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfChallengeEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Every entity is inserted in one transaction, so a failure part way through leaves none of
   * them. The returned ids follow the input order, with -1 for each entity skipped as a duplicate.
   */
  public override suspend fun insertAll(entities: List<ChallengeEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfChallengeEntity.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Not an override, so this is reachable only through this class. It returns the row id of the
   * replacing row.
   */
  public suspend fun upsert(entity: ChallengeEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfChallengeEntity_1.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as upsert but for a list, in a single transaction, with one id per entity in input order.
   */
  public suspend fun upsertAll(entities: List<ChallengeEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfChallengeEntity_1.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The row count from handle is discarded, so the caller cannot tell whether any row matched.
   */
  public override suspend fun update(entity: ChallengeEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfChallengeEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each entity's UPDATE runs in one shared transaction, so either all of them apply or, after an
   * exception, none do.
   */
  public override suspend fun updateAll(entities: ArrayList<ChallengeEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfChallengeEntity.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The query statement is acquired before execute and released in the inner finally block, so
   * each call uses it exactly once. The CancellationSignal lets a cancelled coroutine abort the
   * running query.
   */
  public override suspend fun getChallengeById(type: String): ChallengeEntity? {
    val _sql: String =
        "\n            SELECT *\n            FROM challenges\n            WHERE type = ?\n            LIMIT 1\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, type)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ChallengeEntity?> {
      public override fun call(): ChallengeEntity? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Resolved by name because of SELECT *. A renamed or missing column throws here instead
          // of reading the wrong field.
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCompletedTimes: Int = getColumnIndexOrThrow(_cursor, "completed_times")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "last_attempt_completed")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "last_attempt_start_date")
          // LIMIT 1 allows at most one row. No matching type gives null rather than an exception.
          val _result: ChallengeEntity?
          if (_cursor.moveToFirst()) {
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpCompletedTimes: Int
            _tmpCompletedTimes = _cursor.getInt(_cursorIndexOfCompletedTimes)
            val _tmpIsCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted)
            _tmpIsCompleted = _tmp != 0
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            // The two last-attempt columns are rebuilt into one nested Attempt.
            val _tmpAttempt: ChallengeEntity.Attempt = ChallengeEntity.Attempt(_tmpIsCompleted,
                _tmpStartDate)
            // The constructor takes its arguments in the order type, attempt, completedTimes,
            // which differs from the table's column order.
            _result = ChallengeEntity(_tmpType, _tmpAttempt, _tmpCompletedTimes)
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
   * Returns only challenges completed at least once, newest start date first. The dates are
   * compared as text, so the order is chronological only if the strings sort lexicographically.
   */
  public override fun getAllChallenges(): Flow<List<ChallengeEntity>> {
    val _sql: String =
        "\n            SELECT `last_attempt_completed`, `last_attempt_start_date`, `challenges`.`type` AS `type`, `challenges`.`completed_times` AS `completed_times`\n            FROM challenges\n            WHERE completed_times > 0\n            ORDER BY last_attempt_start_date DESC\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The Flow re-runs call after each change to `challenges`, reusing the same statement every
    // time. For that reason the statement is released only in finalize, not after each run.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("challenges"), object : Callable<List<ChallengeEntity>> {
      public override fun call(): List<ChallengeEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<ChallengeEntity> = ArrayList<ChallengeEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpType: String
            // Positions follow the SELECT list: 0 is last_attempt_completed, 1 is
            // last_attempt_start_date, 2 is type, 3 is completed_times. Reordering the SELECT
            // requires changing these indexes.
            _tmpType = _cursor.getString(2)
            val _tmpCompletedTimes: Int
            _tmpCompletedTimes = _cursor.getInt(3)
            val _tmpIsCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _tmpIsCompleted = _tmp != 0
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(1)
            val _tmpAttempt: ChallengeEntity.Attempt = ChallengeEntity.Attempt(_tmpIsCompleted,
                _tmpStartDate)
            _result.add(ChallengeEntity(_tmpType, _tmpAttempt, _tmpCompletedTimes))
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
   * Builds one placeholder per id. For example, ids of size 3 gives "type IN (?,?,?)" with three
   * bindings. Only rows with completed_times above 0 are returned. The SQL depends on the list
   * size, so the list is read once when this is called.
   */
  public override fun observeChallengesByIds(ids: ArrayList<String>): Flow<List<ChallengeEntity>> {
    val _stringBuilder: StringBuilder =
        StringBuilder("\n            SELECT *\n            FROM challenges\n            WHERE completed_times > 0 AND type IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The argument count must equal the number of placeholders written by appendPlaceholders, or
    // binding goes out of range.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Binding positions are 1-based and follow list order, so a duplicate id simply binds the same
    // value twice.
    var _argIndex: Int = 1
    for (_item: String in ids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("challenges"), object : Callable<List<ChallengeEntity>> {
      public override fun call(): List<ChallengeEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCompletedTimes: Int = getColumnIndexOrThrow(_cursor, "completed_times")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "last_attempt_completed")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "last_attempt_start_date")
          val _result: MutableList<ChallengeEntity> = ArrayList<ChallengeEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpCompletedTimes: Int
            _tmpCompletedTimes = _cursor.getInt(_cursorIndexOfCompletedTimes)
            val _tmpIsCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted)
            _tmpIsCompleted = _tmp != 0
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpAttempt: ChallengeEntity.Attempt = ChallengeEntity.Attempt(_tmpIsCompleted,
                _tmpStartDate)
            _result.add(ChallengeEntity(_tmpType, _tmpAttempt, _tmpCompletedTimes))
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
   * The list is matched against `type`, not a status column. The query keeps only rows whose last
   * attempt is not completed (stored 0), whatever their completed_times.
   */
  public override fun observeChallengesByStatuses(ids: ArrayList<String>): Flow<List<ChallengeEntity>> {
    val _stringBuilder: StringBuilder =
        StringBuilder("\n            SELECT *\n            FROM challenges\n            WHERE last_attempt_completed = 0 AND type IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in ids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("challenges"), object : Callable<List<ChallengeEntity>> {
      public override fun call(): List<ChallengeEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCompletedTimes: Int = getColumnIndexOrThrow(_cursor, "completed_times")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "last_attempt_completed")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "last_attempt_start_date")
          val _result: MutableList<ChallengeEntity> = ArrayList<ChallengeEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpCompletedTimes: Int
            _tmpCompletedTimes = _cursor.getInt(_cursorIndexOfCompletedTimes)
            val _tmpIsCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted)
            _tmpIsCompleted = _tmp != 0
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpAttempt: ChallengeEntity.Attempt = ChallengeEntity.Attempt(_tmpIsCompleted,
                _tmpStartDate)
            _result.add(ChallengeEntity(_tmpType, _tmpAttempt, _tmpCompletedTimes))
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
   * Delegates with its arguments renamed: challengeId becomes the `type` key and lastAttempt
   * becomes the start date. The row count from updateLastAttempt is dropped.
   */
  public override suspend fun updateChallengeProgress(
    challengeId: String,
    lastAttempt: String,
    isCompleted: Boolean,
  ) {
    updateLastAttempt(challengeId, lastAttempt, isCompleted)
  }

  /**
   * Changes only the two last-attempt columns of the row keyed by type and leaves completed_times
   * alone. It returns the number of rows changed, which is 0 when no row has that type.
   */
  public override suspend fun updateLastAttempt(
    type: String,
    startDate: String,
    completed: Boolean,
  ): Int? = CoroutinesRoom.execute(__db, true, object : Callable<Int?> {
    public override fun call(): Int? {
      // The statement is acquired and bound before the transaction opens. The outer finally
      // releases it even if beginTransaction or the update throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLastAttempt.acquire()
      val _tmp: Int = if (completed) 1 else 0
      _stmt.bindLong(1, _tmp.toLong())
      _stmt.bindString(2, startDate)
      _stmt.bindString(3, type)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete reports how many rows the UPDATE touched. That count is returned
          // only after the transaction has been marked successful.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateLastAttempt.release(_stmt)
      }
    }
  })
}
