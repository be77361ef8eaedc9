/*
 * Implements HistoryDetailDao on PersistenceDatabase_Impl by turning each call into SQL that is
 * bound from, or read back into, HistoryWorkoutDetailEntity. Writes go through three statement
 * adapters built once in init, one for each conflict policy (ignore on insert, replace on insert,
 * abort on update). Each write method runs its adapter inside its own transaction through
 * CoroutinesRoom.execute. Reads bind activityId into a pooled RoomSQLiteQuery and map cursor rows
 * back to entities by column name, in position order. The one-shot read releases its query right
 * after use, while the Flow read keeps the query for every re-run and frees it only on
 * finalization.
 */
package tech.torravel.walkfit.data.history.activities.db.detail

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
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Holds one database and three reusable write statements, and every method below runs its
 * transaction or query through that same database.
 */
@Suppress("ktlint")
public class HistoryDetailDao_Impl(
  __db: PersistenceDatabase_Impl,
) : HistoryDetailDao() {
  /**
   * Database used by every transaction, query and Flow in this class.
   */
  private val __db: PersistenceDatabase_Impl

  /**
   * INSERT OR IGNORE adapter, used by insert and insertAll. A row whose (activity_id, position)
   * already exists is left untouched.
   */
  private val __insertAdapterOfHistoryWorkoutDetailEntity:
      EntityInsertionAdapter<HistoryWorkoutDetailEntity>

  /**
   * INSERT OR REPLACE adapter, used only by insertOrReplaceAll. A row that clashes on
   * (activity_id, position) is deleted and the new row is written in its place.
   */
  private val __insertAdapterOfHistoryWorkoutDetailEntity_1:
      EntityInsertionAdapter<HistoryWorkoutDetailEntity>

  /**
   * UPDATE adapter keyed on the (activity_id, position) pair, used by update and updateAll.
   */
  private val __updateAdapterOfHistoryWorkoutDetailEntity:
      EntityDeletionOrUpdateAdapter<HistoryWorkoutDetailEntity>
  /**
   * Each adapter captures the database when it is built and reuses its compiled SQL across calls,
   * so the adapters are created once here rather than per call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfHistoryWorkoutDetailEntity = object :
        EntityInsertionAdapter<HistoryWorkoutDetailEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `history_workout_detail` (`activity_id`,`position`,`exercise_id`,`exercise_name`,`distance`,`calories`,`steps`,`time`,`is_steps_estimated`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Slots are bound in the same order as the column list in createQuery, and position and
      // steps are widened to Long for bindLong. If a column is added, this list and the SQL must
      // change together.
      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryWorkoutDetailEntity) {
        statement.bindString(1, entity.activityId)
        statement.bindLong(2, entity.position.toLong())
        statement.bindLong(3, entity.exerciseId)
        statement.bindString(4, entity.exerciseName)
        statement.bindDouble(5, entity.distanceMeters)
        statement.bindDouble(6, entity.calories)
        statement.bindLong(7, entity.steps.toLong())
        statement.bindLong(8, entity.timeMillis)
        // Booleans are stored as 0/1 integers. For example, isStepsEstimated = true binds 1 to
        // slot 9.
        val _tmp: Int = if (entity.isStepsEstimated) 1 else 0
        statement.bindLong(9, _tmp.toLong())
      }
    }
    this.__insertAdapterOfHistoryWorkoutDetailEntity_1 = object :
        EntityInsertionAdapter<HistoryWorkoutDetailEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `history_workout_detail` (`activity_id`,`position`,`exercise_id`,`exercise_name`,`distance`,`calories`,`steps`,`time`,`is_steps_estimated`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds the same slots as the ignore adapter, because only the conflict clause in the SQL
      // differs.
      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryWorkoutDetailEntity) {
        statement.bindString(1, entity.activityId)
        statement.bindLong(2, entity.position.toLong())
        statement.bindLong(3, entity.exerciseId)
        statement.bindString(4, entity.exerciseName)
        statement.bindDouble(5, entity.distanceMeters)
        statement.bindDouble(6, entity.calories)
        statement.bindLong(7, entity.steps.toLong())
        statement.bindLong(8, entity.timeMillis)
        val _tmp: Int = if (entity.isStepsEstimated) 1 else 0
        statement.bindLong(9, _tmp.toLong())
      }
    }
    this.__updateAdapterOfHistoryWorkoutDetailEntity = object :
        EntityDeletionOrUpdateAdapter<HistoryWorkoutDetailEntity>(__db) {
      // Every column is rewritten, so callers must pass a complete entity, and fields that should
      // not change must still carry their current values.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `history_workout_detail` SET `activity_id` = ?,`position` = ?,`exercise_id` = ?,`exercise_name` = ?,`distance` = ?,`calories` = ?,`steps` = ?,`time` = ?,`is_steps_estimated` = ? WHERE `activity_id` = ? AND `position` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryWorkoutDetailEntity) {
        statement.bindString(1, entity.activityId)
        statement.bindLong(2, entity.position.toLong())
        statement.bindLong(3, entity.exerciseId)
        statement.bindString(4, entity.exerciseName)
        statement.bindDouble(5, entity.distanceMeters)
        statement.bindDouble(6, entity.calories)
        statement.bindLong(7, entity.steps.toLong())
        statement.bindLong(8, entity.timeMillis)
        val _tmp: Int = if (entity.isStepsEstimated) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // Slots 10 and 11 fill the WHERE clause with the entity's own key, which is also written
        // to slots 1 and 2, so an update can never move a row to a different key.
        statement.bindString(10, entity.activityId)
        statement.bindLong(11, entity.position.toLong())
      }
    }
    // The delete statement is created but not kept or used by any method here
    object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM history_workout_detail WHERE activity_id = ?"
    }
  }

  /**
   * The true flag marks this as a write for CoroutinesRoom. setTransactionSuccessful must run
   * before endTransaction in finally, or the insert is rolled back. Returns the new rowid, or -1
   * when OR IGNORE skipped a duplicate key.
   */
  public override suspend fun insert(entity: HistoryWorkoutDetailEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfHistoryWorkoutDetailEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows go in one transaction, so an exception on any row rolls back the whole batch. The
   * returned ids match items by index. For example, items at positions 0 and 1, where position 1
   * already exists, yield [newId, -1]. An empty list yields an empty list.
   */
  public override suspend fun insertAll(items: List<HistoryWorkoutDetailEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfHistoryWorkoutDetailEntity.insertAndReturnIdsList(items)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This method is not declared in HistoryDetailDao, so it is reachable only through this concrete
   * type. Because replacing deletes the old row first, even keys that already existed come back
   * with fresh rowids.
   */
  public suspend fun insertOrReplaceAll(items: List<HistoryWorkoutDetailEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfHistoryWorkoutDetailEntity_1.insertAndReturnIdsList(items)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * If no row has the entity's (activity_id, position), the update affects zero rows and no error
   * is raised.
   */
  public override suspend fun update(entity: HistoryWorkoutDetailEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfHistoryWorkoutDetailEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates each item in turn inside one transaction, so a failure on any item also undoes the
   * updates already made for earlier items.
   */
  public override suspend fun updateAll(items: ArrayList<HistoryWorkoutDetailEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfHistoryWorkoutDetailEntity.handleMultiple(items)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getDetailsByActivityId(activityId: String):
      List<HistoryWorkoutDetailEntity> {
    val _sql: String = "SELECT * FROM history_workout_detail WHERE activity_id = ? ORDER BY position"
    // acquire takes a pooled query object sized for one argument. It must be handed back with
    // release, which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, activityId)
    // Lets cancellation of the calling coroutine cancel the running SQLite query.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HistoryWorkoutDetailEntity>> {
      public override fun call(): List<HistoryWorkoutDetailEntity> {
        // false reads the cursor directly instead of copying it into memory first.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. A renamed or dropped column throws here instead of being
          // misread.
          val _cursorIndexOfActivityId: Int = getColumnIndexOrThrow(_cursor, "activity_id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfExerciseId: Int = getColumnIndexOrThrow(_cursor, "exercise_id")
          val _cursorIndexOfExerciseName: Int = getColumnIndexOrThrow(_cursor, "exercise_name")
          val _cursorIndexOfDistanceMeters: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _cursorIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _cursorIndexOfTimeMillis: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfIsStepsEstimated: Int = getColumnIndexOrThrow(_cursor, "is_steps_estimated")
          // The list is pre-sized from the row count. With no matching rows the loop is skipped,
          // and an empty list, never null, is returned.
          val _result: MutableList<HistoryWorkoutDetailEntity> =
              ArrayList<HistoryWorkoutDetailEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HistoryWorkoutDetailEntity
            val _tmpActivityId: String
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpExerciseId: Long
            _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId)
            val _tmpExerciseName: String
            _tmpExerciseName = _cursor.getString(_cursorIndexOfExerciseName)
            val _tmpDistanceMeters: Double
            _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters)
            val _tmpCalories: Double
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps)
            val _tmpTimeMillis: Long
            _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis)
            val _tmpIsStepsEstimated: Boolean
            val _tmp: Int
            // Any non-zero stored value reads as true, which matches the 0/1 written by the
            // adapters.
            _tmp = _cursor.getInt(_cursorIndexOfIsStepsEstimated)
            _tmpIsStepsEstimated = _tmp != 0
            _item = HistoryWorkoutDetailEntity(_tmpActivityId, _tmpPosition, _tmpExerciseId,
                _tmpExerciseName, _tmpDistanceMeters, _tmpCalories, _tmpSteps, _tmpTimeMillis,
                _tmpIsStepsEstimated)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed first, so the query goes back to the pool only once nothing reads
          // from it.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the full ordered list when collected and again after any write to
   * history_workout_detail, including writes for other activity ids. Collectors can therefore
   * receive equal lists more than once.
   */
  public override fun observeDetailsByActivityId(activityId: String): Flow<List<HistoryWorkoutDetailEntity>> {
    val _sql: String = "SELECT * FROM history_workout_detail WHERE activity_id = ? ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, activityId)
    // The table array names what is watched for invalidation, and false runs each re-query outside
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("history_workout_detail"), object :
        Callable<List<HistoryWorkoutDetailEntity>> {
      public override fun call(): List<HistoryWorkoutDetailEntity> {
        // The same bound statement is reused on every re-run, which is why it is not released in
        // this method.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfActivityId: Int = getColumnIndexOrThrow(_cursor, "activity_id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfExerciseId: Int = getColumnIndexOrThrow(_cursor, "exercise_id")
          val _cursorIndexOfExerciseName: Int = getColumnIndexOrThrow(_cursor, "exercise_name")
          val _cursorIndexOfDistanceMeters: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _cursorIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _cursorIndexOfTimeMillis: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfIsStepsEstimated: Int = getColumnIndexOrThrow(_cursor, "is_steps_estimated")
          val _result: MutableList<HistoryWorkoutDetailEntity> =
              ArrayList<HistoryWorkoutDetailEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HistoryWorkoutDetailEntity
            val _tmpActivityId: String
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpExerciseId: Long
            _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId)
            val _tmpExerciseName: String
            _tmpExerciseName = _cursor.getString(_cursorIndexOfExerciseName)
            val _tmpDistanceMeters: Double
            _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters)
            val _tmpCalories: Double
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories)
            val _tmpSteps: Int
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps)
            val _tmpTimeMillis: Long
            _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis)
            val _tmpIsStepsEstimated: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStepsEstimated)
            _tmpIsStepsEstimated = _tmp != 0
            _item = HistoryWorkoutDetailEntity(_tmpActivityId, _tmpPosition, _tmpExerciseId,
                _tmpExerciseName, _tmpDistanceMeters, _tmpCalories, _tmpSteps, _tmpTimeMillis,
                _tmpIsStepsEstimated)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query is returned only when this callable is finalized, because until then the
      // Flow may re-run it at any time.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
