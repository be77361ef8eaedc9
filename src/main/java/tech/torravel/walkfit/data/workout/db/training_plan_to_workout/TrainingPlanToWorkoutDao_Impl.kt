/*
 * Implements data access for the training_plan_to_workout_join table on top of Room. The init
 * block builds an insert adapter, an update adapter and a shared delete statement once, and the
 * methods reuse them through CoroutinesRoom.execute. Writes pass true, so they run on Room's
 * transaction executor. getAllIds passes false and a cancellation signal. replaceWorkoutJoins and
 * insertAllInTransaction wrap other calls in withTransaction, so the inner begin/end pairs nest
 * inside one outer transaction and commit or roll back together.
 */
package tech.torravel.walkfit.data.workout.db.training_plan_to_workout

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

/**
 * Every write puts its statement between __db.beginTransaction() and __db.endTransaction(), with l() in a finally so it runs
 * even when the statement throws.
 */
@Suppress("unchecked_cast", "LocalVariableName")
class TrainingPlanToWorkoutDao_Impl(
    __db: PersistenceDatabase_Impl
) : TrainingPlanToWorkoutDao() {
    private val __db: PersistenceDatabase_Impl

    /**
     * Backs insert and insertAll. Its conflict rule is IGNORE, so a row whose id already exists is
     * skipped rather than overwritten.
     */
    private val __insertAdapterOfTrainingPlanToWorkoutJoin_1: EntityInsertionAdapter<TrainingPlanToWorkoutJoin>

    private val __updateAdapterOfTrainingPlanToWorkoutJoin: EntityDeletionOrUpdateAdapter<TrainingPlanToWorkoutJoin>

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement

    init {
        this.__db = __db
        object :
                EntityInsertionAdapter<TrainingPlanToWorkoutJoin>(__db) {
            protected override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `training_plan_to_workout_join` (`id`,`training_plan_id`,`position`,`workout_id`) VALUES (nullif(?, 0),?,?,?)"
            }

            protected override fun bind(
                statement: SupportSQLiteStatement,
                entity: TrainingPlanToWorkoutJoin
            ) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.trainingPlanId)
                statement.bindLong(3, entity.position.toLong())
                statement.bindLong(4, entity.workoutId)
            }
        }
        this.__insertAdapterOfTrainingPlanToWorkoutJoin_1 = object :
                EntityInsertionAdapter<TrainingPlanToWorkoutJoin>(__db) {
            protected override fun createQuery(): String {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid, and
                // any other id is stored as given. Example: id 0 gets a fresh id, id 7 is kept,
                // and if id 7 already exists the row is ignored.
                return "INSERT OR IGNORE INTO `training_plan_to_workout_join` (`id`,`training_plan_id`,`position`,`workout_id`) VALUES (nullif(?, 0),?,?,?)"
            }

            protected override fun bind(
                statement: SupportSQLiteStatement,
                entity: TrainingPlanToWorkoutJoin
            ) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.trainingPlanId)
                statement.bindLong(3, entity.position.toLong())
                statement.bindLong(4, entity.workoutId)
            }
        }
        this.__updateAdapterOfTrainingPlanToWorkoutJoin = object :
                EntityDeletionOrUpdateAdapter<TrainingPlanToWorkoutJoin>(__db) {
            protected override fun createQuery(): String {
                // The row is found by its current id, and id is set to that same value, so only
                // training_plan_id, position and workout_id change. An entity whose id is not
                // stored updates no row. OR ABORT undoes this statement on a constraint failure.
                return "UPDATE OR ABORT `training_plan_to_workout_join` SET `id` = ?,`training_plan_id` = ?,`position` = ?,`workout_id` = ? WHERE `id` = ?"
            }

            protected override fun bind(
                statement: SupportSQLiteStatement,
                entity: TrainingPlanToWorkoutJoin
            ) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.trainingPlanId)
                statement.bindLong(3, entity.position.toLong())
                statement.bindLong(4, entity.workoutId)
                statement.bindLong(5, entity.id)
            }
        }
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                return "\n        DELETE \n        FROM training_plan_to_workout_join \n        WHERE id = ?\n    "
            }
        }
    }

    override suspend fun insert(obj: TrainingPlanToWorkoutJoin): Long {
        return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            public override fun call(): Long {
                __db.beginTransaction()
                try {
                    // insertAndReturnId yields the new rowid, or -1 when IGNORE skipped a
                    // conflicting row.
                    val _result: Long =
                        __insertAdapterOfTrainingPlanToWorkoutJoin_1.insertAndReturnId(obj)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    override suspend fun insertAll(obj: List<TrainingPlanToWorkoutJoin>): List<Long> {
        return CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
            public override fun call(): List<Long> {
                __db.beginTransaction()
                try {
                    // Ids come back in input order, one per element, with -1 for each ignored
                    // element. An empty list inserts nothing and returns an empty list.
                    val _result: List<Long> =
                        __insertAdapterOfTrainingPlanToWorkoutJoin_1.insertAndReturnIdsList(obj)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Wraps insertAll in withTransaction so its own begin/end nest in this outer transaction. The
     * generated ids are dropped.
     */
    suspend fun insertAllInTransaction(obj: List<TrainingPlanToWorkoutJoin>) {
        __db.withTransaction { insertAll(obj) }
    }

    override suspend fun update(obj: TrainingPlanToWorkoutJoin) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit?> {
            public override fun call(): Unit? {
                __db.beginTransaction()
                try {
                    // handle returns the number of updated rows, which is discarded, so a missing
                    // row passes without error.
                    __updateAdapterOfTrainingPlanToWorkoutJoin.handle(obj)
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    override suspend fun updateAll(obj: ArrayList<TrainingPlanToWorkoutJoin>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit?> {
            public override fun call(): Unit? {
                __db.beginTransaction()
                try {
                    // Each element is matched by its own id, and all share one transaction, so a
                    // failure undoes every update in the batch.
                    __updateAdapterOfTrainingPlanToWorkoutJoin.handleMultiple(obj)
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    override suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit?> {
            public override fun call(): Unit? {
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it is returned even when beginning the transaction or the
                // delete throws.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
                _stmt.bindLong(1, id)
                try {
                    __db.beginTransaction()
                    try {
                        // Deleting an id that is not stored affects no row and is not an error.
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteById.release(_stmt)
                }
            }
        })
    }

    override suspend fun getAllIds(): List<Long> {
        val _sql: String = "\n        SELECT id \n        FROM training_plan_to_workout_join\n    "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal lets Room cancel the query when the calling coroutine is cancelled. No
        // transaction is opened for this read.
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
                Callable<List<Long>> {
            public override fun call(): List<Long> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Presized to the cursor's row count. An empty table yields an empty list.
                    val _result: MutableList<Long> = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: Long
                        _item = _cursor.getLong(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The query object comes from a pool and is returned to it only after the
                    // cursor is closed.
                    _statement.release()
                }
            }
        })
    }

    override suspend fun replaceWorkoutJoins(joins: ArrayList<TrainingPlanToWorkoutJoin>) {
        // withTransaction makes the inherited delete-then-insert atomic: if insertAll fails, the
        // deletes roll back too. Example: stored ids [1, 2] and joins with ids [2, 0] give deletes
        // for 1, 2, 2 and 0, where the second 2 and the 0 match nothing. Then id 2 is reinserted
        // and id 0 gets a new rowid.
        __db.withTransaction { super.replaceWorkoutJoins(joins) }
    }

    companion object {
        const val VERSION: Int = 0
    }
}
