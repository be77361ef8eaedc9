/*
 * Stores award rows in a SQLite table through Room and reads them back as AwardEntity values.
 * Reads come either once, from suspend calls, or as Flows that query again whenever the awards
 * table changes. The writes go through insertion, update and shared-statement objects that are
 * built once in init and reused on every call, while the later methods pass raw SQL to query and
 * update helpers on the database. Each one-shot read acquires a RoomSQLiteQuery, binds its
 * arguments, runs inside CoroutinesRoom.execute and releases both cursor and query in finally,
 * whereas a Flow read keeps its query until the callable is finalized. Booleans are written as the
 * integers 1 and 0 and read back with a nonzero test.
 */
package tech.torravel.walkfit.data.awards.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.main.db.boolean
import tech.torravel.walkfit.data.main.db.executeUpdate
import tech.torravel.walkfit.data.main.db.int
import tech.torravel.walkfit.data.main.db.observeAll
import tech.torravel.walkfit.data.main.db.queryAll
import tech.torravel.walkfit.data.main.db.string
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

/**
 * Room DAO for the awards table, whose rows are keyed by type and category. Every write below runs
 * between __db.beginTransaction() and __db.endTransaction().
 */
class AwardDao_Impl(
  __db: PersistenceDatabase_Impl,
) : AwardDao() {
  /**
   * The database that every operation below runs against; all the adapters and shared statements
   * built in init are bound to this same instance.
   */
  private val __db: PersistenceDatabase_Impl

  /**
   * Insert path that leaves an existing row untouched when the new row conflicts with it on a key;
   * insert and insertAll use it.
   */
  private val __insertIgnoreAdapterOfAwardEntity: EntityInsertionAdapter<AwardEntity>

  /**
   * Insert path in which a conflicting row is replaced by the new one, so all seven columns are
   * overwritten, times_achieved included; upsert and upsertAll use it.
   */
  private val __insertReplaceAdapterOfAwardEntity: EntityInsertionAdapter<AwardEntity>

  /**
   * Update that selects its row by type and category; update and updateAll use it.
   */
  private val __updateAdapterOfAwardEntity: EntityDeletionOrUpdateAdapter<AwardEntity>

  /**
   * Sets acknowledged on every row and takes no parameters.
   */
  private val __preparedStmtOfAcknowledgeAllStatement: SharedSQLiteStatement

  /**
   * Sets acknowledged on one row; its two placeholders are category, then type.
   */
  private val __preparedStmtOfAcknowledgeStatement: SharedSQLiteStatement

  /**
   * Sets was_shown on one row, again with category before type; markAcknowledged is the method
   * that acquires it.
   */
  private val __preparedStmtOfMarkShownStatement: SharedSQLiteStatement

  /**
   * Sets was_shown on every row; markAllShown uses it.
   */
  private val __preparedStmtOfMarkAllShownStatement: SharedSQLiteStatement

  init {
    this.__db = __db
    // Bind indexes 1 to 7 follow the column list in this SQL, so adding or reordering a column
    // means changing createQuery and bind together.
    this.__insertIgnoreAdapterOfAwardEntity = object : EntityInsertionAdapter<AwardEntity>(__db) {
      override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `awards` (`type`,`category`,`first_achieved_at`,`last_achieved_at`,`times_achieved`,`acknowledged`,`was_shown`) VALUES (?,?,?,?,?,?,?)"
      }

      override fun bind(statement: SupportSQLiteStatement, entity: AwardEntity) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.firstAchievedAt)
        statement.bindString(4, entity.lastAchievedAt)
        statement.bindLong(5, entity.timesAchieved.toLong())
        // SQLite has no boolean type, so each flag is stored as 1 or 0, and the readers below
        // treat any nonzero value as true.
        val _tmp: Int = if (entity.acknowledged) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.wasShown) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
      }
    }
    // OR REPLACE deletes whichever row conflicts on a unique key before inserting, so any field
    // the caller did not carry over, such as a raised times_achieved, is lost.
    this.__insertReplaceAdapterOfAwardEntity = object : EntityInsertionAdapter<AwardEntity>(__db) {
      override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `awards` (`type`,`category`,`first_achieved_at`,`last_achieved_at`,`times_achieved`,`acknowledged`,`was_shown`) VALUES (?,?,?,?,?,?,?)"
      }

      override fun bind(statement: SupportSQLiteStatement, entity: AwardEntity) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.firstAchievedAt)
        statement.bindString(4, entity.lastAchievedAt)
        statement.bindLong(5, entity.timesAchieved.toLong())
        val _tmp: Int = if (entity.acknowledged) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.wasShown) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
      }
    }
    this.__updateAdapterOfAwardEntity = object : EntityDeletionOrUpdateAdapter<AwardEntity>(__db) {
      override fun createQuery(): String {
        return "UPDATE OR ABORT `awards` SET `type` = ?,`category` = ?,`first_achieved_at` = ?,`last_achieved_at` = ?,`times_achieved` = ?,`acknowledged` = ?,`was_shown` = ? WHERE `type` = ? AND `category` = ?"
      }

      // Positions 1 to 7 set the new values and positions 8 and 9 pick the row by type and
      // category, all taken from the same entity. This update therefore cannot move a row to
      // another key, and an entity with no matching row changes nothing and inserts nothing.
      override fun bind(statement: SupportSQLiteStatement, entity: AwardEntity) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.firstAchievedAt)
        statement.bindString(4, entity.lastAchievedAt)
        statement.bindLong(5, entity.timesAchieved.toLong())
        val _tmp: Int = if (entity.acknowledged) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.wasShown) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindString(8, entity.type)
        statement.bindString(9, entity.category)
      }
    }
    // Room's SharedSQLiteStatement compiles this SQL once and hands the same statement back from
    // acquire while it is not in use, which is why each acquire below is paired with a release in
    // finally.
    this.__preparedStmtOfAcknowledgeAllStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "\n            UPDATE awards\n            SET acknowledged = 1\n        "
        return _query
      }
    }
    this.__preparedStmtOfAcknowledgeStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Placeholders come in the order category, then type, so the callers bind category at
        // index 1 even though their own parameter lists put type first.
        val _query: String =
            "\n            UPDATE awards\n            SET acknowledged = 1\n            WHERE category = ? AND type = ?\n        "
        return _query
      }
    }
    this.__preparedStmtOfMarkShownStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "\n            UPDATE awards\n            SET was_shown = 1\n            WHERE category = ? AND type = ?\n        "
        return _query
      }
    }
    this.__preparedStmtOfMarkAllShownStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "\n            UPDATE awards\n            SET was_shown = 1\n        "
        return _query
      }
    }
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row because it conflicted with an
   * existing one. The true flag has Room run the callable in a transaction context, and the
   * explicit begin and end around the insert commit only if setTransactionSuccessful is reached.
   */
  override suspend fun insert(entity: AwardEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertIgnoreAdapterOfAwardEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows go in within one transaction, and the returned ids line up with the list positions,
   * with -1 wherever a row was skipped; an empty list gives back an empty list.
   */
  override suspend fun insertAll(list: List<AwardEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertIgnoreAdapterOfAwardEntity.insertAndReturnIdsList(list)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes the entity whether or not its key already exists; the id returned belongs to the
   * freshly inserted row, because REPLACE removes the old one first.
   */
  suspend fun upsert(entity: AwardEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertReplaceAdapterOfAwardEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Works like upsert for a whole list in one transaction: if any insert throws, finally ends the
   * transaction without success and nothing from the list is kept.
   */
  suspend fun upsertAll(list: List<AwardEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertReplaceAdapterOfAwardEntity.insertAndReturnIdsList(list)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns nothing, so a call whose key matched no row cannot be told apart from one that changed
   * a row.
   */
  override suspend fun update(entity: AwardEntity) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call(): Unit {
        __db.beginTransaction()
        try {
          __updateAdapterOfAwardEntity.handle(entity)
          __db.setTransactionSuccessful()
          return Unit
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Updates the whole list in one transaction. A failure part way through, such as an abort raised
   * by UPDATE OR ABORT, rolls back the rows already updated, because setTransactionSuccessful is
   * never reached.
   */
  override suspend fun updateAll(list: ArrayList<AwardEntity>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call(): Unit {
        __db.beginTransaction()
        try {
          __updateAdapterOfAwardEntity.handleMultiple(list)
          __db.setTransactionSuccessful()
          return Unit
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Flags every row as acknowledged, whatever its category or count; on an empty table the update
   * touches zero rows.
   */
  override suspend fun acknowledgeAll() {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call(): Unit {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfAcknowledgeAllStatement.acquire()
        // The outer finally hands _stmt to c() even when the inner block throws. The inner finally
        // runs first, so __db.endTransaction() always comes before c().
        try {
          __db.beginTransaction()
          try {
            // executeUpdateDelete returns the number of affected rows, and that count is discarded
            // here.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return Unit
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfAcknowledgeAllStatement.release(_stmt)
        }
      }
    })
  }

  /**
   * Category is bound at index 1 and type at index 2 to match the placeholder order in the shared
   * SQL; swapping them would match no row and quietly update nothing.
   */
  override suspend fun acknowledge(type: String, category: String) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call(): Unit {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfAcknowledgeStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, category)
        _argIndex = 2
        _stmt.bindString(_argIndex, type)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return Unit
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfAcknowledgeStatement.release(_stmt)
        }
      }
    })
  }

  /**
   * Looks up one row by type and category and maps it to an AwardEntity, or returns null when no
   * row matches; LIMIT 1 caps the result at a single row. The false flag runs the query outside a
   * transaction.
   */
  override suspend fun findAward(awardType: String, category: String): AwardEntity? {
    val _sql: String =
        "\n            SELECT *\n            FROM awards\n            WHERE category = ? AND type = ?\n            LIMIT 1\n        "
    // The pooled query has to be released exactly once; the finally below does it after the cursor
    // closes, whether the read returns or throws.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, category)
    _argIndex = 2
    _statement.bindString(_argIndex, awardType)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AwardEntity?> {
      override fun call(): AwardEntity? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are located by name because the query uses SELECT *, so a renamed or missing
          // column throws IllegalArgumentException here instead of reading the wrong field.
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfFirstAchievedAt: Int =
              getColumnIndexOrThrow(_cursor, "first_achieved_at")
          val _cursorIndexOfLastAchievedAt: Int =
              getColumnIndexOrThrow(_cursor, "last_achieved_at")
          val _cursorIndexOfTimesAchieved: Int =
              getColumnIndexOrThrow(_cursor, "times_achieved")
          val _cursorIndexOfAcknowledged: Int =
              getColumnIndexOrThrow(_cursor, "acknowledged")
          val _cursorIndexOfWasShown: Int =
              getColumnIndexOrThrow(_cursor, "was_shown")
          val _result: AwardEntity?
          if (_cursor.moveToFirst()) {
            val _tmpAwardType: String
            _tmpAwardType = _cursor.getString(_cursorIndexOfType)
            val _tmpCategory: String
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            val _tmpFirstAchievedAt: String
            _tmpFirstAchievedAt = _cursor.getString(_cursorIndexOfFirstAchievedAt)
            val _tmpLastAchievedAt: String
            _tmpLastAchievedAt = _cursor.getString(_cursorIndexOfLastAchievedAt)
            val _tmpTimesAchieved: Int
            _tmpTimesAchieved = _cursor.getInt(_cursorIndexOfTimesAchieved)
            val _tmpAcknowledged: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAcknowledged)
            // Any nonzero stored value counts as true, so a flag stored as 2 still reads as set.
            _tmpAcknowledged = _tmp != 0
            val _tmpWasShown: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfWasShown)
            _tmpWasShown = _tmp_1 != 0
            _result = AwardEntity(_tmpAwardType, _tmpCategory, _tmpFirstAchievedAt,
                _tmpLastAchievedAt, _tmpTimesAchieved, _tmpAcknowledged, _tmpWasShown)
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
   * Returns every type stored under the category, in whatever order SQLite yields them since there
   * is no ORDER BY; a category with no rows gives an empty list.
   */
  override suspend fun getTypesByCategory(category: String): MutableList<String> {
    val _sql: String =
        "\n            SELECT type\n            FROM awards\n            where category = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, category)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MutableList<String>> {
      override fun call(): MutableList<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The initial capacity is the row count, so the list does not have to grow while it
          // fills.
          val _result: MutableList<String> = ArrayList<String>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String
            // Index 0 is correct because the query selects only the type column.
            _item = _cursor.getString(0)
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
   * Returns 0 in two cases: the row exists with times_achieved of 0, or no row exists for this
   * key.
   */
  override suspend fun getTimesAchieved(type: String, category: String): Int {
    val _sql: String =
        "\n            SELECT times_achieved\n            FROM awards\n            WHERE category = ? AND type = ?\n            LIMIT 1\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, category)
    _argIndex = 2
    _statement.bindString(_argIndex, type)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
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
   * Emits the category's rows at once and again after each change Room records on the awards
   * table. Room tracks invalidation per table, not per row, so a write to another category also
   * triggers a new emission.
   */
  override fun observeAwards(category: String): Flow<MutableList<AwardEntity>> {
    val _sql: String =
        "\n            SELECT *\n            FROM awards\n            WHERE category = ?\n        "
    // Unlike in the one-shot reads, this query is reused each time the Flow runs call again, so it
    // is not released after a read; only the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, category)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("awards"), object :
        Callable<MutableList<AwardEntity>> {
      public override fun call(): MutableList<AwardEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfFirstAchievedAt: Int = getColumnIndexOrThrow(_cursor,
              "first_achieved_at")
          val _cursorIndexOfLastAchievedAt: Int = getColumnIndexOrThrow(_cursor,
              "last_achieved_at")
          val _cursorIndexOfTimesAchieved: Int = getColumnIndexOrThrow(_cursor,
              "times_achieved")
          val _cursorIndexOfAcknowledged: Int = getColumnIndexOrThrow(_cursor, "acknowledged")
          val _cursorIndexOfWasShown: Int = getColumnIndexOrThrow(_cursor, "was_shown")
          val _result: MutableList<AwardEntity> = ArrayList<AwardEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: AwardEntity
            val _tmpAwardType: String
            _tmpAwardType = _cursor.getString(_cursorIndexOfType)
            val _tmpCategory: String
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            val _tmpFirstAchievedAt: String
            _tmpFirstAchievedAt = _cursor.getString(_cursorIndexOfFirstAchievedAt)
            val _tmpLastAchievedAt: String
            _tmpLastAchievedAt = _cursor.getString(_cursorIndexOfLastAchievedAt)
            val _tmpTimesAchieved: Int
            _tmpTimesAchieved = _cursor.getInt(_cursorIndexOfTimesAchieved)
            val _tmpAcknowledged: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAcknowledged)
            _tmpAcknowledged = _tmp != 0
            val _tmpWasShown: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfWasShown)
            _tmpWasShown = _tmp_1 != 0
            _item = AwardEntity(_tmpAwardType, _tmpCategory, _tmpFirstAchievedAt,
                _tmpLastAchievedAt, _tmpTimesAchieved, _tmpAcknowledged, _tmpWasShown)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the pooled query once the callable itself is garbage collected, which is the only
      // point at which this Flow's query is released.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the rows of one category whose first_achieved_at lies in the inclusive range from start
   * to end, oldest first. Start and end are bound as strings, so with text values BETWEEN and
   * ORDER BY compare characters. The range then follows time order only when the stored and bound
   * values share one zero-padded, most-significant-first format.
   */
  override fun observeAwardsBetween(
    start: String,
    end: String,
    category: String,
  ): Flow<MutableList<AwardEntity>> {
    val _sql: String =
        "\n            SELECT * \n            FROM awards\n            WHERE category = ? AND first_achieved_at BETWEEN ? AND ?\n            ORDER BY first_achieved_at ASC\n        "
    // Three parameters are bound in placeholder order: category at 1, start at 2, end at 3.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, category)
    _argIndex = 2
    _statement.bindString(_argIndex, start)
    _argIndex = 3
    _statement.bindString(_argIndex, end)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("awards"), object :
        Callable<MutableList<AwardEntity>> {
      public override fun call(): MutableList<AwardEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfFirstAchievedAt: Int = getColumnIndexOrThrow(_cursor,
              "first_achieved_at")
          val _cursorIndexOfLastAchievedAt: Int = getColumnIndexOrThrow(_cursor,
              "last_achieved_at")
          val _cursorIndexOfTimesAchieved: Int = getColumnIndexOrThrow(_cursor,
              "times_achieved")
          val _cursorIndexOfAcknowledged: Int = getColumnIndexOrThrow(_cursor, "acknowledged")
          val _cursorIndexOfWasShown: Int = getColumnIndexOrThrow(_cursor, "was_shown")
          val _result: MutableList<AwardEntity> = ArrayList<AwardEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: AwardEntity
            val _tmpAwardType: String
            _tmpAwardType = _cursor.getString(_cursorIndexOfType)
            val _tmpCategory: String
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            val _tmpFirstAchievedAt: String
            _tmpFirstAchievedAt = _cursor.getString(_cursorIndexOfFirstAchievedAt)
            val _tmpLastAchievedAt: String
            _tmpLastAchievedAt = _cursor.getString(_cursorIndexOfLastAchievedAt)
            val _tmpTimesAchieved: Int
            _tmpTimesAchieved = _cursor.getInt(_cursorIndexOfTimesAchieved)
            val _tmpAcknowledged: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAcknowledged)
            _tmpAcknowledged = _tmp != 0
            val _tmpWasShown: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfWasShown)
            _tmpWasShown = _tmp_1 != 0
            _item = AwardEntity(_tmpAwardType, _tmpCategory, _tmpFirstAchievedAt,
                _tmpLastAchievedAt, _tmpTimesAchieved, _tmpAcknowledged, _tmpWasShown)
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
   * Counts rows that are not yet acknowledged and were achieved exactly once, so an award reached
   * a second time drops out of the count even if it was never acknowledged. COUNT always yields
   * one row, so the fallback of 0 applies only to a cursor with no rows.
   */
  suspend fun countNewAwards(): Int {
    val _sql: String =
        "\n            SELECT COUNT()\n            FROM awards\n            WHERE acknowledged = 0 AND times_achieved = 1 \n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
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
   * Emits only rows whose was_shown is 0, across all categories; after markAllShown commits, the
   * table change runs the query again and the Flow emits an empty list.
   */
  override fun observeAllAwards(): Flow<MutableList<AwardEntity>> {
    val _sql: String =
        "\n            SELECT `awards`.`type` AS `type`, `awards`.`category` AS `category`, `awards`.`first_achieved_at` AS `first_achieved_at`, `awards`.`last_achieved_at` AS `last_achieved_at`, `awards`.`times_achieved` AS `times_achieved`, `awards`.`acknowledged` AS `acknowledged`, `awards`.`was_shown` AS `was_shown`\n            FROM awards\n            WHERE was_shown = 0  \n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("awards"), object :
        Callable<MutableList<AwardEntity>> {
      public override fun call(): MutableList<AwardEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<AwardEntity> = ArrayList<AwardEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: AwardEntity
            val _tmpAwardType: String
            // The fixed indexes 0 to 6 rely on the explicit column order in the SELECT above;
            // reordering that list without changing these reads would put values into the wrong
            // fields.
            _tmpAwardType = _cursor.getString(0)
            val _tmpCategory: String
            _tmpCategory = _cursor.getString(1)
            val _tmpFirstAchievedAt: String
            _tmpFirstAchievedAt = _cursor.getString(2)
            val _tmpLastAchievedAt: String
            _tmpLastAchievedAt = _cursor.getString(3)
            val _tmpTimesAchieved: Int
            _tmpTimesAchieved = _cursor.getInt(4)
            val _tmpAcknowledged: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(5)
            _tmpAcknowledged = _tmp != 0
            val _tmpWasShown: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(6)
            _tmpWasShown = _tmp_1 != 0
            _item = AwardEntity(_tmpAwardType, _tmpCategory, _tmpFirstAchievedAt,
                _tmpLastAchievedAt, _tmpTimesAchieved, _tmpAcknowledged, _tmpWasShown)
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
   * Runs as a single statement in its own transaction; rows that are already shown are rewritten
   * with the same value.
   */
  override suspend fun markAllShown() {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call(): Unit {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkAllShownStatement.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return Unit
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfMarkAllShownStatement.release(_stmt)
        }
      }
    })
  }

  /**
   * Acquires the mark-shown statement, so this sets was_shown = 1 on the row with this type and
   * category and leaves the acknowledged column as it was; a key with no row changes nothing.
   */
  override suspend fun markAcknowledged(awardType: String, category: String) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call(): Unit {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkShownStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, category)
        _argIndex = 2
        _stmt.bindString(_argIndex, awardType)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return Unit
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfMarkShownStatement.release(_stmt)
        }
      }
    })
  }

  // The reads below share readAward; the writes bind their values as parameters.
  private fun readAward(_cursor: Cursor): AwardEntity = AwardEntity(_cursor.string("type"),
      _cursor.string("category"), _cursor.string("first_achieved_at"), _cursor.string("last_achieved_at"),
      _cursor.int("times_achieved"), _cursor.boolean("acknowledged"), _cursor.boolean("was_shown"))

  /**
   * Reads every row, whatever its category or was_shown value, through readAward, which looks
   * columns up by name and so fits SELECT *.
   */
  override suspend fun getAllAwards(): List<AwardEntity> =
      __db.queryAll("SELECT * FROM awards") { readAward(it) }

  /**
   * Delegates to getAllAwards, so both return the same one-shot snapshot.
   */
  override suspend fun getAllAwardsOnce(): List<AwardEntity> = getAllAwards()

  /**
   * Returns the rows of this type across every category.
   */
  override suspend fun getAwardsByType(awardType: String): List<AwardEntity>? =
      __db.queryAll("SELECT * FROM awards WHERE type = ?", awardType) { readAward(it) }

  /**
   * Keeps at most one row through LIMIT 1, and firstOrNull turns an empty result into null.
   * DATETIME parses last_achieved_at, so the newest-first ordering holds only for text that SQLite
   * recognizes as a time; any other text yields NULL as the sort key.
   */
  override fun observeAward(awardType: String, category: String, achievedAt: String): Flow<AwardEntity?> =
      __db.observeAll(arrayOf("awards"), "SELECT * FROM awards WHERE type = ? AND category = ? ORDER BY DATETIME(last_achieved_at) DESC LIMIT 1", awardType, category) { readAward(it) }
          .map { it.firstOrNull() }

  /**
   * Removes the row with this key; if no row matches, nothing changes.
   */
  override suspend fun deleteAward(awardType: String, category: String) {
    __db.executeUpdate("DELETE FROM awards WHERE type = ? AND category = ?", awardType, category)
  }

  /**
   * Deletes every row in the table, whatever its category.
   */
  override suspend fun deleteAll() {
    __db.executeUpdate("DELETE FROM awards")
  }

  /**
   * Adds one to times_achieved on the matching row. A count going from 1 to 2, for example, takes
   * the row out of countNewAwards, and neither achieved-at column is touched.
   */
  override suspend fun updateAward(awardType: String, category: String) {
    __db.executeUpdate("UPDATE awards SET times_achieved = times_achieved + 1 WHERE type = ? AND category = ?", awardType, category)
  }

  public companion object {
    /**
     * Equal to 0, the same value that getTimesAchieved returns when no row exists for a key.
     */
    const val UNSET: Int = 0
  }
}
