/*
 * Maps ReminderEntity objects to and from the reminders table of the SQLite database behind
 * PersistenceDatabase_Impl, exposing suspend reads and writes and one observable Flow. Writes go
 * through statement objects built once in init: an insert-or-ignore adapter, an insert-or-replace
 * adapter, an update adapter keyed on id, and two shared delete statements. Most write methods
 * wrap their statement in beginTransaction, setTransactionSuccessful and endTransaction, so a
 * throw rolls the change back. Reads acquire a pooled RoomSQLiteQuery, run it through
 * CoroutinesRoom with a CancellationSignal, rebuild each cursor row into a ReminderEntity with the
 * same converters the writers use, and release the query in a finally block. Writers and readers
 * must stay symmetric: time is stored as LocalTime text, days go through DayOfWeekConverter,
 * conditions go through StringListConverter, and the two booleans are stored as 1 or 0.
 */
package tech.torravel.walkfit.data.reminder.db

import android.annotation.SuppressLint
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
import java.time.LocalTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.converter.StringListConverter
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import tech.torravel.walkfit.data.main.db.executeUpdate
import tech.torravel.walkfit.data.main.db.converters.DayOfWeekConverter
import tech.torravel.walkfit.data.main.db.converters.LocalTimeConverter

@SuppressLint("RestrictedApi")
public class RemindersDao_Impl(
  __db: PersistenceDatabase_Impl,
) : RemindersDao() {
  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  private val __db: PersistenceDatabase_Impl

  private val __localTimeConverter: LocalTimeConverter

  /**
   * Backs insert and insertAll. Its INSERT OR IGNORE means a row whose id already exists is
   * skipped rather than overwritten, and the returned row id for that entity is -1.
   */
  private val __insertAdapterOfReminderEntity: EntityInsertionAdapter<ReminderEntity>

  /**
   * Backs insertOrReplace and insertOrReplaceAll. INSERT OR REPLACE deletes a conflicting row and
   * writes the new one, so every column of the stored row comes from the passed entity.
   */
  private val __insertAdapterOfReminderEntity_1: EntityInsertionAdapter<ReminderEntity>

  /**
   * Backs update and updateAll, matching rows by id. An entity whose id is not in the table
   * changes nothing and raises no error.
   */
  private val __updateAdapterOfReminderEntity: EntityDeletionOrUpdateAdapter<ReminderEntity>

  /**
   * Compiled once and reused by deleteReminderById; acquire and release must be paired around each
   * use so the shared statement is freed for the next caller.
   */
  private val __preparedStmtOfDeleteReminderById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllReminders: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__localTimeConverter = LocalTimeConverter
    // The three adapters below bind the same eleven columns in the same order, so a change to
    // ReminderEntity or to a converter has to be made in all three bind methods and in every
    // reader.
    this.__insertAdapterOfReminderEntity = object : EntityInsertionAdapter<ReminderEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id; for example, id
      // 0 stores as the next free id, while id 5 stores as 5.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `reminders` (`id`,`title`,`message`,`category_key`,`time`,`days`,`is_enabled`,`schedule_type_key`,`type`,`conditions`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReminderEntity) {
        // Placeholder numbers are 1-based and follow the column list in createQuery, so position 1
        // is id and position 11 is synced.
        statement.bindLong(1, entity.id)
        // title is the only plain text column that may be NULL; message, category_key,
        // schedule_type_key and type are bound with bindString and so must be non-null.
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        statement.bindString(3, entity.message)
        statement.bindString(4, entity.categoryKey)
        // The time is stored as the text form of LocalTime, for example 07:30, and a null time
        // becomes a NULL column; readers turn it back with LocalTimeConverter.parseLocalTime.
        val _tmp: String? = entity.time?.toString()
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        // The days collection is flattened into one text value, which readers split again with
        // DayOfWeekConverter.splitDaysOfWeek.
        val _tmp_1: String = DayOfWeekConverter.joinDaysOfWeek(entity.days)
        statement.bindString(6, _tmp_1)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readers treat any
        // non-zero value as true.
        val _tmp_2: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        statement.bindString(8, entity.scheduleTypeKey)
        statement.bindString(9, entity.type)
        // When the converter yields null for the conditions, column 10 gets NULL; readers pass
        // that NULL back to StringListConverter.stringToList.
        val _tmp_3: String? = StringListConverter.listToString(entity.conditions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_3)
        }
        val _tmp_4: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
      }
    }
    this.__insertAdapterOfReminderEntity_1 = object : EntityInsertionAdapter<ReminderEntity>(__db) {
      // Same placeholder layout as the ignore adapter, including nullif on id, so an entity with
      // id 0 is inserted as a new row rather than replacing a row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `reminders` (`id`,`title`,`message`,`category_key`,`time`,`days`,`is_enabled`,`schedule_type_key`,`type`,`conditions`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReminderEntity) {
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        statement.bindString(3, entity.message)
        statement.bindString(4, entity.categoryKey)
        val _tmp: String? = entity.time?.toString()
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmp_1: String = DayOfWeekConverter.joinDaysOfWeek(entity.days)
        statement.bindString(6, _tmp_1)
        val _tmp_2: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        statement.bindString(8, entity.scheduleTypeKey)
        statement.bindString(9, entity.type)
        val _tmp_3: String? = StringListConverter.listToString(entity.conditions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_3)
        }
        val _tmp_4: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
      }
    }
    this.__updateAdapterOfReminderEntity = object :
        EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
      // OR ABORT makes a constraint failure abort this statement, and the exception ends the
      // caller's transaction without setTransactionSuccessful, so the change is rolled back.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `reminders` SET `id` = ?,`title` = ?,`message` = ?,`category_key` = ?,`time` = ?,`days` = ?,`is_enabled` = ?,`schedule_type_key` = ?,`type` = ?,`conditions` = ?,`synced` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReminderEntity) {
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        statement.bindString(3, entity.message)
        statement.bindString(4, entity.categoryKey)
        val _tmp: String? = entity.time?.toString()
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmp_1: String = DayOfWeekConverter.joinDaysOfWeek(entity.days)
        statement.bindString(6, _tmp_1)
        val _tmp_2: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        statement.bindString(8, entity.scheduleTypeKey)
        statement.bindString(9, entity.type)
        val _tmp_3: String? = StringListConverter.listToString(entity.conditions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_3)
        }
        val _tmp_4: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        // The id is bound twice: position 1 rewrites id with the same value and position 12 is the
        // WHERE key, so an update never moves a row to another id.
        statement.bindLong(12, entity.id)
      }
    }
    // Used by deleteReminderById; the single placeholder is the id to remove.
    this.__preparedStmtOfDeleteReminderById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM reminders WHERE id=?"
    }
    // A compiled statement that removes every row; deleteAllReminders goes through executeUpdate
    // instead of this statement.
    this.__preparedStmtOfDeleteAllReminders = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM reminders"
    }
  }

  /**
   * Passing true to CoroutinesRoom.execute runs the callable on Room's transaction dispatcher, so
   * the write does not block the calling coroutine's thread.
   */
  public override suspend fun insert(entity: ReminderEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      // endTransaction in the finally commits only if setTransactionSuccessful was reached; if
      // insertAndReturnId throws, the insert is rolled back.
      __db.beginTransaction()
      try {
        // Returns the new row id, or -1 when OR IGNORE skipped the entity because its id already
        // exists.
        val _result: Long = __insertAdapterOfReminderEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All items are inserted inside one transaction, so a throw part-way rolls back the earlier rows
   * of the batch too.
   */
  public override suspend fun insertAll(items: List<ReminderEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // The returned list has one id per item in input order, with -1 for each item ignored
        // because of a clash; an empty input list gives an empty result.
        val _result: List<Long> = __insertAdapterOfReminderEntity.insertAndReturnIdsList(items)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the row id written; with REPLACE a clash never yields -1, because the old row is
   * removed first.
   */
  public override suspend fun insertOrReplace(entity: ReminderEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Uses the REPLACE adapter, unlike insert, which uses the IGNORE adapter.
        val _result: Long = __insertAdapterOfReminderEntity_1.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Batch form of insertOrReplace; the ids come back in input order and the whole batch commits or
   * rolls back together.
   */
  public suspend fun insertOrReplaceAll(items: List<ReminderEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfReminderEntity_1.insertAndReturnIdsList(items)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Any row count from the update is discarded, so the caller cannot tell whether a row with this
   * id existed.
   */
  public override suspend fun update(entity: ReminderEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        // handle binds the entity and runs the UPDATE once; nothing is written if no row has this
        // id.
        __updateAdapterOfReminderEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates every item in a single transaction; one failing item rolls back the updates already
   * made for the others.
   */
  public override suspend fun updateAll(items: ArrayList<ReminderEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        __updateAdapterOfReminderEntity.handleMultiple(items)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs with inTransaction false and a CancellationSignal, so cancelling the calling coroutine
   * can interrupt the query.
   */
  public override suspend fun getReminderById(id: Long): ReminderEntity? {
    val _sql: String = "SELECT * FROM reminders WHERE id=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Passed to CoroutinesRoom.execute, which cancels the query through it when the coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReminderEntity?> {
      public override fun call(): ReminderEntity? {
        // The query is bound before execute is called, so the callable only reads; the cursor and
        // pooled query are released in the finally whether the read succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // SELECT * gives no fixed column order in the query text, so each column is looked up by
          // name; a missing column throws instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfCategoryKey: Int = getColumnIndexOrThrow(_cursor, "category_key")
          val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfDays: Int = getColumnIndexOrThrow(_cursor, "days")
          val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "is_enabled")
          val _cursorIndexOfScheduleTypeKey: Int = getColumnIndexOrThrow(_cursor, "schedule_type_key")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfConditions: Int = getColumnIndexOrThrow(_cursor, "conditions")
          val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "synced")
          val _result: ReminderEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpCategoryKey: String
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey)
            val _tmpTime: String?
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime)
            }
            // NULL in the time column reaches the converter as null; the converted value is what
            // ReminderEntity gets.
            val _tmpTime_1: LocalTime? = LocalTimeConverter.parseLocalTime(_tmpTime)
            val _tmpDays: String
            _tmpDays = _cursor.getString(_cursorIndexOfDays)
            // The inverse of joinDaysOfWeek in the bind methods; the two must agree on the text
            // format.
            val _tmpDays_1 = DayOfWeekConverter.splitDaysOfWeek(_tmpDays)
            val _tmpIsEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled)
            // Any non-zero integer reads as true, so a stored 2 would read as enabled just like 1.
            _tmpIsEnabled = _tmp != 0
            val _tmpScheduleTypeKey: String
            _tmpScheduleTypeKey = _cursor.getString(_cursorIndexOfScheduleTypeKey)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpConditions: List<String>?
            val _tmpConditions_1: String?
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmpConditions_1 = null
            } else {
              _tmpConditions_1 = _cursor.getString(_cursorIndexOfConditions)
            }
            // stringToList receives null for a NULL column, mirroring the NULL that bind writes
            // when listToString yields null.
            _tmpConditions = StringListConverter.stringToList(_tmpConditions_1)
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced)
            _tmpIsSynced = _tmp_1 != 0
            _result =
                ReminderEntity(_tmpId,_tmpTitle,_tmpMessage,_tmpCategoryKey,_tmpTime_1,_tmpDays_1,_tmpIsEnabled,_tmpScheduleTypeKey,_tmpType,_tmpConditions,_tmpIsSynced)
          } else {
            _result = null
          }
          // On a thrown conversion the finally still closes the cursor and returns the query to
          // the pool.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns only rows whose synced column is 0; with no such rows the result is an empty list,
   * never null.
   */
  public override suspend fun getAllReminders(): List<ReminderEntity> {
    val _sql: String =
        "SELECT `reminders`.`id` AS `id`, `reminders`.`title` AS `title`, `reminders`.`message` AS `message`, `reminders`.`category_key` AS `category_key`, `reminders`.`time` AS `time`, `reminders`.`days` AS `days`, `reminders`.`is_enabled` AS `is_enabled`, `reminders`.`schedule_type_key` AS `schedule_type_key`, `reminders`.`type` AS `type`, `reminders`.`conditions` AS `conditions`, `reminders`.`synced` AS `synced` FROM reminders WHERE synced = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<ReminderEntity>> {
      public override fun call(): List<ReminderEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Presized to the cursor's row count, so the list does not grow while filling.
          val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ReminderEntity
            val _tmpId: Long
            // The SELECT list names all eleven columns explicitly, so they are read by position 0
            // to 10; reordering that list would shift every read here.
            _tmpId = _cursor.getLong(0)
            val _tmpTitle: String?
            if (_cursor.isNull(1)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(1)
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(2)
            val _tmpCategoryKey: String
            _tmpCategoryKey = _cursor.getString(3)
            val _tmpTime: String?
            if (_cursor.isNull(4)) {
              _tmpTime = null
            } else {
              _tmpTime = _cursor.getString(4)
            }
            val _tmpTime_1: LocalTime? = LocalTimeConverter.parseLocalTime(_tmpTime)
            val _tmpDays: String
            _tmpDays = _cursor.getString(5)
            val _tmpDays_1 = DayOfWeekConverter.splitDaysOfWeek(_tmpDays)
            val _tmpIsEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(6)
            _tmpIsEnabled = _tmp != 0
            val _tmpScheduleTypeKey: String
            _tmpScheduleTypeKey = _cursor.getString(7)
            val _tmpType: String
            _tmpType = _cursor.getString(8)
            val _tmpConditions: List<String>?
            val _tmpConditions_1: String?
            if (_cursor.isNull(9)) {
              _tmpConditions_1 = null
            } else {
              _tmpConditions_1 = _cursor.getString(9)
            }
            _tmpConditions = StringListConverter.stringToList(_tmpConditions_1)
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(10)
            _tmpIsSynced = _tmp_1 != 0
            _item =
                ReminderEntity(_tmpId,_tmpTitle,_tmpMessage,_tmpCategoryKey,_tmpTime_1,_tmpDays_1,_tmpIsEnabled,_tmpScheduleTypeKey,_tmpType,_tmpConditions,_tmpIsSynced)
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
   * Same mapping as getAllReminders but without the synced filter, so it returns every row in the
   * table.
   */
  public suspend fun getReminders(): List<ReminderEntity> {
    val _sql: String =
        "SELECT `reminders`.`id` AS `id`, `reminders`.`title` AS `title`, `reminders`.`message` AS `message`, `reminders`.`category_key` AS `category_key`, `reminders`.`time` AS `time`, `reminders`.`days` AS `days`, `reminders`.`is_enabled` AS `is_enabled`, `reminders`.`schedule_type_key` AS `schedule_type_key`, `reminders`.`type` AS `type`, `reminders`.`conditions` AS `conditions`, `reminders`.`synced` AS `synced` FROM reminders"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<ReminderEntity>> {
      public override fun call(): List<ReminderEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ReminderEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(0)
            val _tmpTitle: String?
            if (_cursor.isNull(1)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(1)
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(2)
            val _tmpCategoryKey: String
            _tmpCategoryKey = _cursor.getString(3)
            val _tmpTime: String?
            if (_cursor.isNull(4)) {
              _tmpTime = null
            } else {
              _tmpTime = _cursor.getString(4)
            }
            val _tmpTime_1: LocalTime? = LocalTimeConverter.parseLocalTime(_tmpTime)
            val _tmpDays: String
            _tmpDays = _cursor.getString(5)
            val _tmpDays_1 = DayOfWeekConverter.splitDaysOfWeek(_tmpDays)
            val _tmpIsEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(6)
            _tmpIsEnabled = _tmp != 0
            val _tmpScheduleTypeKey: String
            _tmpScheduleTypeKey = _cursor.getString(7)
            val _tmpType: String
            _tmpType = _cursor.getString(8)
            val _tmpConditions: List<String>?
            val _tmpConditions_1: String?
            if (_cursor.isNull(9)) {
              _tmpConditions_1 = null
            } else {
              _tmpConditions_1 = _cursor.getString(9)
            }
            _tmpConditions = StringListConverter.stringToList(_tmpConditions_1)
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(10)
            _tmpIsSynced = _tmp_1 != 0
            _item =
                ReminderEntity(_tmpId,_tmpTitle,_tmpMessage,_tmpCategoryKey,_tmpTime_1,_tmpDays_1,_tmpIsEnabled,_tmpScheduleTypeKey,_tmpType,_tmpConditions,_tmpIsSynced)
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
   * Deletes at most the rows whose id matches; an id with no row deletes nothing and does not
   * throw.
   */
  public override suspend fun deleteReminderById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call(): Unit {
      // acquire hands out the shared compiled statement; it is bound before the transaction
      // starts.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReminderById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released in the outer finally so the shared statement is freed even if the delete or the
        // commit throws.
        __preparedStmtOfDeleteReminderById.release(_stmt)
      }
    }
  })

  /**
   * Filters on schedule_type_key, not on the type column, and compares the key text exactly.
   */
  public override suspend fun getRemindersByType(type: String): List<ReminderEntity> {
    val _sql: String = "SELECT * FROM reminders WHERE schedule_type_key=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The key is bound as a placeholder rather than joined into the SQL text, so its content is
    // never read as SQL.
    _statement.bindString(_argIndex, type)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<ReminderEntity>> {
      public override fun call(): List<ReminderEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfCategoryKey: Int = getColumnIndexOrThrow(_cursor, "category_key")
          val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfDays: Int = getColumnIndexOrThrow(_cursor, "days")
          val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "is_enabled")
          val _cursorIndexOfScheduleTypeKey: Int = getColumnIndexOrThrow(_cursor, "schedule_type_key")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfConditions: Int = getColumnIndexOrThrow(_cursor, "conditions")
          val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "synced")
          val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ReminderEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpCategoryKey: String
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey)
            val _tmpTime: String?
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime)
            }
            val _tmpTime_1: LocalTime? = LocalTimeConverter.parseLocalTime(_tmpTime)
            val _tmpDays: String
            _tmpDays = _cursor.getString(_cursorIndexOfDays)
            val _tmpDays_1 = DayOfWeekConverter.splitDaysOfWeek(_tmpDays)
            val _tmpIsEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled)
            _tmpIsEnabled = _tmp != 0
            val _tmpScheduleTypeKey: String
            _tmpScheduleTypeKey = _cursor.getString(_cursorIndexOfScheduleTypeKey)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpConditions: List<String>?
            val _tmpConditions_1: String?
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmpConditions_1 = null
            } else {
              _tmpConditions_1 = _cursor.getString(_cursorIndexOfConditions)
            }
            _tmpConditions = StringListConverter.stringToList(_tmpConditions_1)
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced)
            _tmpIsSynced = _tmp_1 != 0
            _item =
                ReminderEntity(_tmpId,_tmpTitle,_tmpMessage,_tmpCategoryKey,_tmpTime_1,_tmpDays_1,_tmpIsEnabled,_tmpScheduleTypeKey,_tmpType,_tmpConditions,_tmpIsSynced)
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
   * Not a suspend function: it returns a cold Flow that queries when collected and emits a new
   * list, newest id first, each time the reminders table changes.
   */
  public override fun observeReminders(): Flow<List<ReminderEntity>> {
    val _sql: String =
        "SELECT `reminders`.`id` AS `id`, `reminders`.`title` AS `title`, `reminders`.`message` AS `message`, `reminders`.`category_key` AS `category_key`, `reminders`.`time` AS `time`, `reminders`.`days` AS `days`, `reminders`.`is_enabled` AS `is_enabled`, `reminders`.`schedule_type_key` AS `schedule_type_key`, `reminders`.`type` AS `type`, `reminders`.`conditions` AS `conditions`, `reminders`.`synced` AS `synced` FROM reminders ORDER BY id DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // arrayOf("reminders") names the table whose invalidation re-runs the callable; a write
    // through any method of this class makes the Flow emit again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("reminders"), object : Callable<List<ReminderEntity>>
        {
      public override fun call(): List<ReminderEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The same bound query is run on every emission, so unlike the suspend readers its
          // finally closes only the cursor and keeps the query.
          val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ReminderEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(0)
            val _tmpTitle: String?
            if (_cursor.isNull(1)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(1)
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(2)
            val _tmpCategoryKey: String
            _tmpCategoryKey = _cursor.getString(3)
            val _tmpTime: String?
            if (_cursor.isNull(4)) {
              _tmpTime = null
            } else {
              _tmpTime = _cursor.getString(4)
            }
            val _tmpTime_1: LocalTime? = LocalTimeConverter.parseLocalTime(_tmpTime)
            val _tmpDays: String
            _tmpDays = _cursor.getString(5)
            val _tmpDays_1 = DayOfWeekConverter.splitDaysOfWeek(_tmpDays)
            val _tmpIsEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(6)
            _tmpIsEnabled = _tmp != 0
            val _tmpScheduleTypeKey: String
            _tmpScheduleTypeKey = _cursor.getString(7)
            val _tmpType: String
            _tmpType = _cursor.getString(8)
            val _tmpConditions: List<String>?
            val _tmpConditions_1: String?
            if (_cursor.isNull(9)) {
              _tmpConditions_1 = null
            } else {
              _tmpConditions_1 = _cursor.getString(9)
            }
            _tmpConditions = StringListConverter.stringToList(_tmpConditions_1)
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(10)
            _tmpIsSynced = _tmp_1 != 0
            _item =
                ReminderEntity(_tmpId,_tmpTitle,_tmpMessage,_tmpCategoryKey,_tmpTime_1,_tmpDays_1,_tmpIsEnabled,_tmpScheduleTypeKey,_tmpType,_tmpConditions,_tmpIsSynced)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query is returned only when this callable object is garbage-collected, since it
      // must outlive every re-run of the Flow.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Answers whether the table holds at least one row, without counting them all.
   */
  public override suspend fun hasReminders(): Boolean {
    // The inner LIMIT 1 stops after one row, so the outer count is 0 for an empty table and 1
    // otherwise, however many rows exist.
    val _sql: String = "SELECT count(*) FROM (SELECT 0 FROM reminders LIMIT 1)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Boolean
          // The count query always returns one row; the else branch yields false only if the
          // cursor is empty.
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
   * Sets synced to 1 for the given ids in one statement; ids that match no row are passed over.
   */
  public override suspend fun markSynced(ids: ArrayList<Long>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call(): Unit {
      val _stringBuilder: StringBuilder = StringBuilder()
      // The SQL is built per call because the number of placeholders depends on the list size; for
      // ids [4, 9, 12] it becomes WHERE id IN (?,?,?).
      _stringBuilder.append("UPDATE reminders SET synced = 1 WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled fresh for this call, since a shared statement cannot hold a varying placeholder
      // count.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // The ids are bound in list order from index 1 before the transaction opens; only the
      // execute and commit run inside it.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    public const val DEFAULT_VALUE: Int = 0
  }

  // The members RemindersDao declares beyond the queries above.
  public override suspend fun deleteAllReminders() {
    // Removes every row in one call through the database's executeUpdate helper rather than the
    // shared delete statement built in init.
    __db.executeUpdate("DELETE FROM reminders")
  }

  /**
   * Takes getAllReminders' result, which already holds only rows with synced = 0, and keeps
   * entities whose isSynced is false.
   */
  public override suspend fun getUnsyncedReminders(): List<ReminderEntity> = getAllReminders().filter { !it.isSynced }

  public override suspend fun updateReminders(reminders: ArrayList<ReminderEntity>) {
    // Delegates to updateAll, so the whole list is updated in one transaction and rolls back
    // together on failure.
    updateAll(reminders)
  }
}
