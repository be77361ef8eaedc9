/*
 * Implements the block-exercise DAO over one PersistenceDatabase_Impl instance. Three adapters
 * bind an entity's eleven columns into INSERT OR IGNORE, UPDATE OR ABORT and INSERT OR REPLACE
 * statements, and a shared statement deletes one row by its key triple. Each write goes through
 * CoroutinesRoom.execute and opens its own begin, mark-successful, end transaction, so an
 * exception before the mark leaves nothing committed. The key read builds projections from a
 * cursor, and setExercises runs the inherited read, delete and save sequence inside one
 * withTransaction block.
 */
package tech.torravel.walkfit.data.workout.db.block_exercise

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class WorkoutBlockExerciseDao_Impl(
  private val __db: PersistenceDatabase_Impl,
) : WorkoutBlockExerciseDao() {
  /**
   * Binds values in the order of the INSERT column list. Position, value, steps and calories are
   * widened to Long. The nullable pace, heart-rate and intro fields are bound as SQL NULL when
   * absent. Because of OR IGNORE, a row that hits a constraint conflict is skipped instead of
   * raising an error.
   */
  private val __insertIgnoreAdapterOfWorkoutBlockExerciseEntity: EntityInsertionAdapter<WorkoutBlockExerciseEntity> =
    object : EntityInsertionAdapter<WorkoutBlockExerciseEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `workout_block_exercises` (`block_exercise_id`,`block_id`,`position`,`pace`,`value`,`value_type`,`min_heart_rate`,`max_heart_rate`,`intro_duration`,`estimated_steps`,`estimated_calories`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutBlockExerciseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.blockId)
        statement.bindLong(3, entity.position.toLong())
        // Each nullable property is read once into a local, so the null check and the bind use the
        // same value and the smart cast to non-null applies.
        val _tmpPace: String? = entity.pace
        if (_tmpPace == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPace)
        }
        statement.bindLong(5, entity.value.toLong())
        statement.bindString(6, entity.valueType)
        val _tmpMinHeartRate: Int? = entity.minHeartRate
        if (_tmpMinHeartRate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMinHeartRate.toLong())
        }
        val _tmpMaxHeartRate: Int? = entity.maxHeartRate
        if (_tmpMaxHeartRate == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpMaxHeartRate.toLong())
        }
        val _tmpIntroDurationSeconds: Long? = entity.introDurationSeconds
        if (_tmpIntroDurationSeconds == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIntroDurationSeconds)
        }
        statement.bindLong(10, entity.estimatedSteps.toLong())
        statement.bindLong(11, entity.estimatedCalories.toLong())
      }
    }


  /**
   * Binds the eleven SET values, then binds the entity's own id, block id and position again as
   * parameters 12 to 14 for the WHERE clause. So it can only rewrite the row that already holds
   * that triple. If no row matches, nothing changes and no error is raised. OR ABORT makes a
   * constraint conflict abort this statement.
   */
  private val __updateAdapterOfWorkoutBlockExerciseEntity: EntityDeletionOrUpdateAdapter<WorkoutBlockExerciseEntity> =
    object : EntityDeletionOrUpdateAdapter<WorkoutBlockExerciseEntity>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `workout_block_exercises` SET `block_exercise_id` = ?,`block_id` = ?,`position` = ?,`pace` = ?,`value` = ?,`value_type` = ?,`min_heart_rate` = ?,`max_heart_rate` = ?,`intro_duration` = ?,`estimated_steps` = ?,`estimated_calories` = ? WHERE `block_exercise_id` = ? AND `block_id` = ? AND `position` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutBlockExerciseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.blockId)
        statement.bindLong(3, entity.position.toLong())
        val _tmpPace: String? = entity.pace
        if (_tmpPace == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPace)
        }
        statement.bindLong(5, entity.value.toLong())
        statement.bindString(6, entity.valueType)
        val _tmpMinHeartRate: Int? = entity.minHeartRate
        if (_tmpMinHeartRate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMinHeartRate.toLong())
        }
        val _tmpMaxHeartRate: Int? = entity.maxHeartRate
        if (_tmpMaxHeartRate == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpMaxHeartRate.toLong())
        }
        val _tmpIntroDurationSeconds: Long? = entity.introDurationSeconds
        if (_tmpIntroDurationSeconds == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIntroDurationSeconds)
        }
        statement.bindLong(10, entity.estimatedSteps.toLong())
        statement.bindLong(11, entity.estimatedCalories.toLong())
        statement.bindLong(12, entity.id)
        statement.bindLong(13, entity.blockId)
        statement.bindLong(14, entity.position.toLong())
      }
    }


  /**
   * Binding is identical to the insert adapter. OR REPLACE means a conflicting row is deleted and
   * the new row is inserted in its place.
   */
  private val __upsertionAdapterOfWorkoutBlockExerciseEntity: EntityInsertionAdapter<WorkoutBlockExerciseEntity> =
    object : EntityInsertionAdapter<WorkoutBlockExerciseEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `workout_block_exercises` (`block_exercise_id`,`block_id`,`position`,`pace`,`value`,`value_type`,`min_heart_rate`,`max_heart_rate`,`intro_duration`,`estimated_steps`,`estimated_calories`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutBlockExerciseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.blockId)
        statement.bindLong(3, entity.position.toLong())
        val _tmpPace: String? = entity.pace
        if (_tmpPace == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPace)
        }
        statement.bindLong(5, entity.value.toLong())
        statement.bindString(6, entity.valueType)
        val _tmpMinHeartRate: Int? = entity.minHeartRate
        if (_tmpMinHeartRate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMinHeartRate.toLong())
        }
        val _tmpMaxHeartRate: Int? = entity.maxHeartRate
        if (_tmpMaxHeartRate == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpMaxHeartRate.toLong())
        }
        val _tmpIntroDurationSeconds: Long? = entity.introDurationSeconds
        if (_tmpIntroDurationSeconds == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIntroDurationSeconds)
        }
        statement.bindLong(10, entity.estimatedSteps.toLong())
        statement.bindLong(11, entity.estimatedCalories.toLong())
      }
    }


  /**
   * One compiled DELETE is reused across calls. Its placeholders run in the order block_id,
   * position, block_exercise_id, which differs from the parameter order of deleteExercise.
   */
  private val __preparedStmtOfDeleteExercise: SharedSQLiteStatement =
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "\n            DELETE \n            FROM workout_block_exercises \n            WHERE block_id = ? \n                AND position = ? \n                AND block_exercise_id = ?\n        "
        return _query
      }
    }

  /**
   * Returns the row id from insertAndReturnId. When OR IGNORE skips the row, the returned id is
   * -1.
   */
  public override suspend fun insert(entity: WorkoutBlockExerciseEntity): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      // setTransactionSuccessful is the last step inside try. If the adapter throws, that step is
      // skipped, and endTransaction in finally rolls the insert back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertIgnoreAdapterOfWorkoutBlockExerciseEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Ids come back in the same order as entities, with -1 for each row skipped by OR IGNORE. An
   * empty list inserts nothing and returns an empty list.
   */
  public override suspend fun insertAll(entities: List<WorkoutBlockExerciseEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertIgnoreAdapterOfWorkoutBlockExerciseEntity.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This is not an override. It hands the list to the inherited saveAll inside withTransaction,
   * which runs the block as one transaction and suspends until it commits or rolls back.
   */
  public suspend fun upsertAll(entities: List<WorkoutBlockExerciseEntity>): Unit =
      __db.withTransaction { saveAll(entities) }

  public override suspend fun update(entity: WorkoutBlockExerciseEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfWorkoutBlockExerciseEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateAll(entities: ArrayList<WorkoutBlockExerciseEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handleMultiple runs the update once per entity inside the single transaction. A failure
        // on any entity therefore also rolls back the updates already applied to earlier ones.
        __updateAdapterOfWorkoutBlockExerciseEntity.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Parameters arrive as block id, exercise id, position, but they are bound below in the
   * statement's order: block id, position, exercise id. Swapping the indexes would compare values
   * against the wrong columns and match other rows or none.
   */
  public override suspend fun deleteExercise(
    blockId: Long,
    blockExerciseId: Long,
    position: Int,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The acquired statement is handed back in the outer finally, so the shared statement is
      // released even when the delete or the transaction throws. A triple that matches no row
      // deletes nothing.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteExercise.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, blockId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, position.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, blockExerciseId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteExercise.release(_stmt)
      }
    }
  })

  /**
   * Reads the key triple of every row with the inTransaction flag set to false. It runs through
   * CoroutinesRoom.execute with a CancellationSignal, so the read stays off the caller's coroutine
   * and can take part in cancellation.
   */
  public override suspend fun getAllPrimaryKeys(): List<WorkoutBlockExerciseEntityPrimaryKeysProjection> {
    val _sql: String =
        "\n            SELECT \n                block_exercise_id, \n                block_id, \n                position \n            FROM workout_block_exercises\n        "
    // The query is acquired with zero bind arguments because the SELECT has no placeholders. The
    // pooled query object is released in the finally below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object :
        Callable<List<WorkoutBlockExerciseEntityPrimaryKeysProjection>> {
      public override fun call(): List<WorkoutBlockExerciseEntityPrimaryKeysProjection> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The indexes are fixed at 0, 1 and 2 because they follow the SELECT's column order.
          // Reordering or adding columns in the SQL requires changing them. The list is presized
          // to the cursor's row count and stays empty for an empty table.
          val _cursorIndexOfBlockExerciseId: Int = 0
          val _cursorIndexOfBlockId: Int = 1
          val _cursorIndexOfPosition: Int = 2
          val _result: MutableList<WorkoutBlockExerciseEntityPrimaryKeysProjection> =
              ArrayList<WorkoutBlockExerciseEntityPrimaryKeysProjection>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: WorkoutBlockExerciseEntityPrimaryKeysProjection
            val _tmpBlockExerciseId: Long
            _tmpBlockExerciseId = _cursor.getLong(_cursorIndexOfBlockExerciseId)
            val _tmpBlockId: Long
            _tmpBlockId = _cursor.getLong(_cursorIndexOfBlockId)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            _item =
                WorkoutBlockExerciseEntityPrimaryKeysProjection(_tmpBlockExerciseId, _tmpBlockId, _tmpPosition)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query is released even if reading a row throws, so
          // neither is left open after a failure.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Wraps the inherited read, delete and save sequence in one transaction. The inner execute calls
   * run within it, so a failure at any step, including saveAll, rolls back the deletes already
   * made and leaves the earlier rows in place.
   */
  public override suspend fun setExercises(list: ArrayList<WorkoutBlockExerciseEntity>): Unit =
      __db.withTransaction { super@WorkoutBlockExerciseDao_Impl.setExercises(list) }

  public companion object {
    public const val NONE: Int = 0
  }
}
