/*
 * Implements the route-point DAO against a Room database: three statement adapters built once in
 * the constructor write rows, and two queries read them back for one activity. Each write method
 * wraps its adapter call in CoroutinesRoom.execute and an explicit begin, successful, end
 * transaction, so a failed batch leaves no partial rows. getRoutePoints runs its query once and
 * then releases the pooled statement. observeRoutePoints keeps the statement bound and re-runs the
 * same cursor-to-entity mapping whenever history_gps changes.
 */
package tech.torravel.walkfit.data.history.activities.db.gps

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class HistoryGpsDao_Impl(
  __db: PersistenceDatabase_Impl,
) : HistoryGpsDao() {
  private val __db: PersistenceDatabase_Impl

  /**
   * Shared by update and updateAll; it matches the row by the three-column key, so an entity whose
   * key has no stored row changes nothing.
   */
  private val __updateAdapterOfHistoryGpsEntity: EntityDeletionOrUpdateAdapter<HistoryGpsEntity>

  /**
   * Used by insert and insertAll; a row whose key already exists is skipped rather than
   * overwritten.
   */
  private val __insertAdapterOfHistoryGpsEntity: EntityInsertionAdapter<HistoryGpsEntity>

  /**
   * Used only by insertOrReplaceAll; on a key clash the stored row gives way to the new one.
   */
  private val __insertAdapterOfHistoryGpsEntity_1: EntityInsertionAdapter<HistoryGpsEntity>
  init {
    this.__db = __db
    this.__updateAdapterOfHistoryGpsEntity = object :
        EntityDeletionOrUpdateAdapter<HistoryGpsEntity>(__db) {
      // Placeholders 1 to 6 set every column and 7 to 9 repeat the key for the WHERE clause, so
      // the binds below must follow this column order. OR ABORT makes a constraint conflict fail
      // the statement, and the surrounding transaction then rolls back.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `history_gps` SET `activity_id` = ?,`route_position` = ?,`gps_point_position` = ?,`latitude` = ?,`longitude` = ?,`speed` = ? WHERE `activity_id` = ? AND `route_position` = ? AND `gps_point_position` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryGpsEntity) {
        statement.bindString(1, entity.activityId)
        statement.bindLong(2, entity.routePosition.toLong())
        statement.bindLong(3, entity.gpsPointPosition.toLong())
        statement.bindDouble(4, entity.latitude)
        statement.bindDouble(5, entity.longitude)
        // Speed is a Float in the entity and is widened to a double for binding; getFloat narrows
        // it again on read.
        statement.bindDouble(6, entity.speed.toDouble())
        statement.bindString(7, entity.activityId)
        statement.bindLong(8, entity.routePosition.toLong())
        statement.bindLong(9, entity.gpsPointPosition.toLong())
      }
    }
    this.__insertAdapterOfHistoryGpsEntity = object : 
        EntityInsertionAdapter<HistoryGpsEntity>(__db) {
      // OR IGNORE: inserting a key (activity, route, point) that is already stored keeps the old
      // row and reports -1 as its id.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `history_gps` (`activity_id`,`route_position`,`gps_point_position`,`latitude`,`longitude`,`speed`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryGpsEntity) {
        statement.bindString(1, entity.activityId)
        statement.bindLong(2, entity.routePosition.toLong())
        statement.bindLong(3, entity.gpsPointPosition.toLong())
        statement.bindDouble(4, entity.latitude)
        statement.bindDouble(5, entity.longitude)
        statement.bindDouble(6, entity.speed.toDouble())
      }
    }
    this.__insertAdapterOfHistoryGpsEntity_1 = object : 
        EntityInsertionAdapter<HistoryGpsEntity>(__db) {
      // OR REPLACE: the row with the same key is deleted and the new values are inserted in its
      // place.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `history_gps` (`activity_id`,`route_position`,`gps_point_position`,`latitude`,`longitude`,`speed`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryGpsEntity) {
        statement.bindString(1, entity.activityId)
        statement.bindLong(2, entity.routePosition.toLong())
        statement.bindLong(3, entity.gpsPointPosition.toLong())
        statement.bindDouble(4, entity.latitude)
        statement.bindDouble(5, entity.longitude)
        statement.bindDouble(6, entity.speed.toDouble())
      }
    }
  }

  /**
   * handleMultiple updates each entity in turn inside one transaction. If any update throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. An empty
   * list runs no statements.
   */
  public override suspend fun updateAll(entities: ArrayList<HistoryGpsEntity>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfHistoryGpsEntity.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(entity: HistoryGpsEntity): Unit = CoroutinesRoom.execute(__db, true, object
      : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfHistoryGpsEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(entity: HistoryGpsEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // The result is the SQLite row id of the new row, or -1 when OR IGNORE skipped it because
        // the key already exists.
        val _result: Long = __insertAdapterOfHistoryGpsEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<HistoryGpsEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Returns one id per input entity, in input order; for example, inserting [new, duplicate,
        // new] gives [id, -1, id].
        val _result: List<Long> = __insertAdapterOfHistoryGpsEntity.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Unlike insertAll, rows with the same key are overwritten; all replacements commit together or,
   * on failure, none do.
   */
  public suspend fun insertOrReplaceAll(entities: List<HistoryGpsEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfHistoryGpsEntity_1.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getRoutePoints(activityId: String): List<HistoryGpsEntity> {
    val _sql: String = "SELECT * FROM history_gps WHERE activity_id = ? ORDER BY route_position, gps_point_position"
    // Acquires a pooled statement with one bind slot for activityId; it must be released exactly
    // once, after the cursor is done, which the finally block does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, activityId)
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HistoryGpsEntity>> {
      public override fun call(): List<HistoryGpsEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          val _cursorIndexOfActivityId: Int = getColumnIndexOrThrow(_cursor, "activity_id")
          val _cursorIndexOfRoutePosition: Int = getColumnIndexOrThrow(_cursor, "route_position")
          val _cursorIndexOfGpsPointPosition: Int = getColumnIndexOrThrow(_cursor, "gps_point_position")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfSpeed: Int = getColumnIndexOrThrow(_cursor, "speed")
          // Pre-sized to the row count; with no matching rows the loop never runs and an empty
          // list is returned.
          val _result: ArrayList<HistoryGpsEntity> = ArrayList<HistoryGpsEntity>(_cursor.getCount())
          // Rows arrive sorted by route and then by point. For example, keys (1,0), (0,2), (0,1)
          // come out as (0,1), (0,2), (1,0), and the list keeps that order.
          while (_cursor.moveToNext()) {
            val _item: HistoryGpsEntity
            val _tmpActivityId: String
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId)
            val _tmpRoutePosition: Int
            _tmpRoutePosition = _cursor.getInt(_cursorIndexOfRoutePosition)
            val _tmpGpsPointPosition: Int
            _tmpGpsPointPosition = _cursor.getInt(_cursorIndexOfGpsPointPosition)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            val _tmpSpeed: Float
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed)
            _item = HistoryGpsEntity(_tmpActivityId,_tmpRoutePosition,_tmpGpsPointPosition,_tmpLatitude,_tmpLongitude,_tmpSpeed)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cursor and statement are released even if mapping throws, so the statement is not used
          // after this call.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Each collection yields a fresh list for activityId and a new one after every invalidation of
   * history_gps, including changes to rows of other activities.
   */
  public override fun observeRoutePoints(activityId: String): Flow<List<HistoryGpsEntity>> {
    val _sql: String = "SELECT * FROM history_gps WHERE activity_id = ? ORDER BY route_position, gps_point_position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, activityId)
    // The array names the table to observe; the false means each re-query runs outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("history_gps"), object :
        Callable<List<HistoryGpsEntity>> {
      public override fun call(): List<HistoryGpsEntity> {
        // Same mapping as getRoutePoints; the query re-runs from the same bound statement on every
        // emission.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfActivityId: Int = getColumnIndexOrThrow(_cursor, "activity_id")
          val _cursorIndexOfRoutePosition: Int = getColumnIndexOrThrow(_cursor, "route_position")
          val _cursorIndexOfGpsPointPosition: Int = getColumnIndexOrThrow(_cursor, "gps_point_position")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfSpeed: Int = getColumnIndexOrThrow(_cursor, "speed")
          val _result: ArrayList<HistoryGpsEntity> = ArrayList<HistoryGpsEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HistoryGpsEntity
            val _tmpActivityId: String
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId)
            val _tmpRoutePosition: Int
            _tmpRoutePosition = _cursor.getInt(_cursorIndexOfRoutePosition)
            val _tmpGpsPointPosition: Int
            _tmpGpsPointPosition = _cursor.getInt(_cursorIndexOfGpsPointPosition)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            val _tmpSpeed: Float
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed)
            _item = HistoryGpsEntity(_tmpActivityId,_tmpRoutePosition,_tmpGpsPointPosition,_tmpLatitude,_tmpLongitude,_tmpSpeed)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here; the statement must stay usable for later re-runs.
          _cursor.close()
        }
      }

      // The callable runs again on every table change, so the statement is released only when it is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
