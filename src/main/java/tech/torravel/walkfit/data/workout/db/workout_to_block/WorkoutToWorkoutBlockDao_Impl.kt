/*
 * Stores and reads rows of the workout_to_workout_block_join table, each linking a workout id to a
 * block id at an integer position. Each write goes through CoroutinesRoom.execute inside its own
 * transaction, using adapters and a shared delete statement that init builds once and every call
 * then reuses. Composite operations call base-class methods wrapped in withTransaction, and
 * getAllJoins reads back every row id.
 */
package tech.torravel.walkfit.data.workout.db.workout_to_block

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
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

public class WorkoutToWorkoutBlockDao_Impl(
  __db: PersistenceDatabase_Impl,
) : WorkoutToWorkoutBlockDao() {
  private val __db: PersistenceDatabase_Impl

  private val __insertionAdapterOfWorkoutToWorkoutBlockJoin: EntityInsertionAdapter<WorkoutToWorkoutBlockJoin>

  private val __updateAdapterOfWorkoutToWorkoutBlockJoin: EntityDeletionOrUpdateAdapter<WorkoutToWorkoutBlockJoin>

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfWorkoutToWorkoutBlockJoin = object :
        EntityInsertionAdapter<WorkoutToWorkoutBlockJoin>(__db) {
      // nullif(?, 0) turns the default id of 0 into NULL, so SQLite assigns a fresh rowid; a row
      // that hits a constraint conflict is skipped instead of failing the call.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `workout_to_workout_block_join` (`id`,`workout_id`,`block_id`,`position`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: WorkoutToWorkoutBlockJoin) {
        // componentN follows the data class declaration order (1 id, 2 workoutId, 3 blockId, 4
        // position), which matches the column list.
        statement.bindLong(1, value.component1())
        statement.bindLong(2, value.component2())
        statement.bindLong(3, value.component3())
        statement.bindLong(4, value.component4().toLong())
      }
    }
    object : EntityInsertionAdapter<WorkoutToWorkoutBlockJoin>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `workout_to_workout_block_join` (`id`,`workout_id`,`block_id`,`position`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: WorkoutToWorkoutBlockJoin) {
        statement.bindLong(1, value.component1())
        statement.bindLong(2, value.component2())
        statement.bindLong(3, value.component3())
        statement.bindLong(4, value.component4().toLong())
      }
    }
    this.__updateAdapterOfWorkoutToWorkoutBlockJoin = object :
        EntityDeletionOrUpdateAdapter<WorkoutToWorkoutBlockJoin>(__db) {
      // OR ABORT makes a constraint violation throw, so the surrounding transaction ends without
      // setTransactionSuccessful and is rolled back.
      public override fun createQuery(): String = "UPDATE OR ABORT `workout_to_workout_block_join` SET `id` = ?,`workout_id` = ?,`block_id` = ?,`position` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, value: WorkoutToWorkoutBlockJoin) {
        statement.bindLong(1, value.component1())
        statement.bindLong(2, value.component2())
        statement.bindLong(3, value.component3())
        statement.bindLong(4, value.component4().toLong())
        // The id is bound twice, once as the new value and once in the WHERE clause, so the row is
        // matched by its own id; a join whose id matches no row changes nothing.
        statement.bindLong(5, value.component1())
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
        |
        |        DELETE
        |        FROM workout_to_workout_block_join
        |        WHERE id = ?
        |    
        """.trimMargin()
        return _query
      }
    }
  }

  /**
   * Runs off the caller's thread in a write transaction; setTransactionSuccessful is reached only
   * if the insert returns, so an exception rolls the insert back.
   */
  public override suspend fun insert(join: WorkoutToWorkoutBlockJoin): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfWorkoutToWorkoutBlockJoin.insertAndReturnId(join)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows go in under one transaction; the returned ids follow the order of list, and an empty
   * list yields an empty result.
   */
  public override suspend fun insertAll(list: List<WorkoutToWorkoutBlockJoin>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfWorkoutToWorkoutBlockJoin.insertAndReturnIdsList(list)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * withTransaction rolls back if saveAll throws, so its writes commit together.
   */
  suspend fun insertOrReplaceAll(list: List<WorkoutToWorkoutBlockJoin>): Unit =
      __db.withTransaction { saveAll(list) }

  public override suspend fun update(join: WorkoutToWorkoutBlockJoin): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        __updateAdapterOfWorkoutToWorkoutBlockJoin.handle(join)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateAll(list: ArrayList<WorkoutToWorkoutBlockJoin>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        // Every element is updated with the same bound statement; the affected-row count from
        // handleMultiple is discarded.
        __updateAdapterOfWorkoutToWorkoutBlockJoin.handleMultiple(list)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call(): Unit {
      // The shared statement is acquired per call and must be released so later calls can reuse
      // it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      _stmt.bindLong(1, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released in the outer finally so the statement is returned even when beginning or ending
        // the transaction throws.
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  /**
   * The base-class logic runs in one transaction, so its steps commit or roll back as a unit.
   */
  public override suspend fun setBlockJoins(joins: ArrayList<WorkoutToWorkoutBlockJoin>): Unit =
      __db.withTransaction { super.setBlockJoins(joins) }

  public override suspend fun getAllJoins(): List<Long> {
    val _sql: String = "\n        SELECT id\n        FROM workout_to_workout_block_join\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false opens no transaction for this read; the cancellation signal lets a cancelled coroutine
    // abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Presized from the cursor's row count, so an empty table gives an empty list; column 0
          // is id, the only selected column.
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.count)
          while (_cursor.moveToNext()) {
            val item: Long
            item =  _cursor.getLong(0)
            _result.add(item)}
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    public const val NO_FLAGS: Int = 0
  }
}
