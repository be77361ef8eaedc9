/*
 * Runs WorkoutDao's SQL against PersistenceDatabase_Impl. Writes go through an insert adapter, an
 * update adapter and a shared delete statement, each wrapped by inTransaction. One-shot reads use
 * queryOnce. Live reads use observe, which returns a Flow that re-runs its query whenever one of
 * the named tables changes. Both read paths bind every argument as a long through acquire, in
 * placeholder order. Cursors become entities through readWorkouts, or through readExternalRows
 * with readWorkoutRow for the external view.
 */
package tech.torravel.walkfit.data.workout.db.workout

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
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoin

/**
 * Room's implementation of WorkoutDao. Rows are read and written with the column names of the
 * workouts table that PersistenceDatabase creates.
 */
@Suppress("UNCHECKED_CAST")
internal class WorkoutDao_Impl(
    val __db: PersistenceDatabase_Impl,
) : WorkoutDao() {

    /**
     * INSERT OR IGNORE skips a row whose id already exists instead of failing, so the existing
     * workout is left unchanged and Room reports -1 as its row id.
     */
    private val __insertAdapterOfWorkoutEntity: EntityInsertionAdapter<WorkoutEntity> =
        object : EntityInsertionAdapter<WorkoutEntity>(__db) {
            override fun createQuery() =
                "INSERT OR IGNORE INTO `workouts` (`id`,`name`,`image_url`,`type`,`activity_type`,`description`,`additional_audio_enabled`) VALUES (?,?,?,?,?,?,?)"

            // Fills slots 1 to 7 in the column order of the INSERT above.
            override fun bind(statement: SupportSQLiteStatement, entity: WorkoutEntity) {
                bindWorkout(statement, entity)
            }
        }

    /**
     * UPDATE OR ABORT throws on a constraint conflict. Because every caller runs it inside
     * inTransaction, the whole batch is then rolled back.
     */
    private val __updateAdapterOfWorkoutEntity: EntityDeletionOrUpdateAdapter<WorkoutEntity> =
        object : EntityDeletionOrUpdateAdapter<WorkoutEntity>(__db) {
            override fun createQuery() =
                "UPDATE OR ABORT `workouts` SET `id` = ?,`name` = ?,`image_url` = ?,`type` = ?,`activity_type` = ?,`description` = ?,`additional_audio_enabled` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: WorkoutEntity) {
                bindWorkout(statement, entity)
                // Slot 8 is the WHERE id and gets the same value as slot 1, so an update never
                // moves a row to a new id. For id 5 the statement reads SET id = 5 ... WHERE id =
                // 5.
                statement.bindLong(8, entity.id)
            }
        }

    /**
     * One compiled DELETE is reused across calls, so every acquire must be matched by a release,
     * as deleteById does.
     */
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery() = "DELETE FROM workouts WHERE id = ?"
    }

    /**
     * Returns the new row id, or -1 when that id already existed and the row was ignored.
     */
    override suspend fun insert(obj: WorkoutEntity): Long = inTransaction {
        __insertAdapterOfWorkoutEntity.insertAndReturnId(obj)
    }

    /**
     * Ids come back in list order. The whole list is inserted in one transaction, so an exception
     * part-way undoes the earlier rows, while ignored duplicates just give -1.
     */
    override suspend fun insertAll(obj: List<WorkoutEntity>): List<Long> = inTransaction {
        __insertAdapterOfWorkoutEntity.insertAndReturnIdsList(obj)
    }

    /**
     * The count of changed rows from handle is dropped. An entity whose id matches no row changes
     * nothing and raises no error.
     */
    override suspend fun update(obj: WorkoutEntity) = inTransaction {
        __updateAdapterOfWorkoutEntity.handle(obj)
        Unit
    }

    /**
     * Uses the same adapter and transaction as updateWorkouts; only the parameter type differs.
     */
    override suspend fun updateAll(obj: ArrayList<WorkoutEntity>) = inTransaction {
        __updateAdapterOfWorkoutEntity.handleMultiple(obj)
        Unit
    }

    override suspend fun updateWorkouts(workoutEntities: List<WorkoutEntity>) = inTransaction {
        __updateAdapterOfWorkoutEntity.handleMultiple(workoutEntities)
        Unit
    }

    /**
     * Deleting an id that has no row affects zero rows and is not an error.
     */
    override suspend fun deleteById(id: Long) = inTransaction {
        val _stmt = __preparedStmtOfDeleteById.acquire()
        try {
            _stmt.bindLong(1, id)
            _stmt.executeUpdateDelete()
        } finally {
            // Releasing in finally returns the shared statement even if the delete throws, so the
            // next call can reuse it.
            __preparedStmtOfDeleteById.release(_stmt)
        }
        Unit
    }

    override suspend fun getAllWorkoutEntities(): List<WorkoutEntity> =
        queryOnce("SELECT * FROM workouts") { readWorkouts(it) }

    override suspend fun getAllWorkouts(): List<Long> = queryOnce(
        """
        SELECT id 
        FROM workouts 
    """,
    ) { cursor ->
        val _result = ArrayList<Long>(cursor.count)
        while (cursor.moveToNext()) {
            // Only id is selected, so column 0 is read without a name lookup. An empty table gives
            // an empty list.
            _result.add(cursor.getLong(0))
        }
        _result
    }

    /**
     * firstOrNull turns a missing id into null.
     */
    override suspend fun getWorkoutById(id: Long): WorkoutEntity? = queryOnce(
        """
        SELECT *
        FROM workouts
        WHERE id = ?
    """,
        id,
    ) { readWorkouts(it).firstOrNull() }

    /**
     * Emits the row again on every change to workouts, including null once the row is deleted.
     */
    override fun observeWorkoutById(id: Long): Flow<WorkoutEntity?> = observe(
        """
        SELECT *
        FROM workouts
        WHERE id = ?
    """,
        arrayOf("workouts"),
        id,
    ) { readWorkouts(it).firstOrNull() }

    /**
     * The WHERE on block_id drops workouts with no join row for this block, so the RIGHT JOIN
     * yields only linked workouts, ordered by id. A workout joined twice to the same block appears
     * twice.
     */
    override fun observeWorkoutsByBlock(blockId: Long): Flow<List<WorkoutEntity>> = observe(
        """
        SELECT workouts.*
        FROM workout_to_workout_block_join
        RIGHT JOIN
        workouts ON workouts.id = workout_to_workout_block_join.workout_id
        WHERE workout_to_workout_block_join.block_id = ?
        ORDER BY workouts.id ASC
    """,
        arrayOf("workout_to_workout_block_join", "workouts"),
        blockId,
    ) { readWorkouts(it) }

    /**
     * Re-emits the full matching list whenever workouts changes. There is no ORDER BY, so row
     * order is whatever SQLite returns.
     */
    override fun observeWorkoutsByActivity(activityId: Long): Flow<List<WorkoutEntity>> = observe(
        """
        SELECT *
        FROM workouts
        WHERE activity_type =?
    """,
        arrayOf("workouts"),
        activityId,
    ) { readWorkouts(it) }

    /**
     * With no block filter, the RIGHT JOIN keeps every workout of this type. A workout with no
     * join row appears once with NULL join columns, and one with join rows appears once per join
     * row. There is no ORDER BY.
     */
    override fun observeWorkoutsByType(type: Long): Flow<List<WorkoutEntity>> = observe(
        """
        SELECT workouts.*
        FROM workout_to_workout_block_join
        RIGHT JOIN
        workouts ON workout_to_workout_block_join.workout_id = workouts.id
        WHERE workouts.type = ?
    """,
        arrayOf("workout_to_workout_block_join", "workouts"),
        type,
    ) { readWorkouts(it) }

    /**
     * Reads the same row as getWorkoutById through the alias workout, and returns null when the id
     * is absent.
     */
    override suspend fun getWorkoutDetails(id: Long): WorkoutEntity? = queryOnce(
        """
        SELECT workout.*
        FROM workouts AS workout
        WHERE workout.id = ?
    """,
        id,
    ) { readWorkouts(it).firstOrNull() }

    /**
     * Selects workouts of the given type whose block_id comes out NULL from the RIGHT JOIN, skips
     * excludeId, and returns at most limit rows by ascending id. For type 2, excludeId 7 and limit
     * 3, it emits the three lowest-id matching type-2 workouts other than 7.
     */
    override fun observeWorkoutsInRange(
        type: Long,
        excludeId: Long,
        limit: Int,
    ): Flow<List<WorkoutEntity>> = observe(
        """
        SELECT workouts.*
        FROM workout_to_workout_block_join
        RIGHT JOIN
        workouts ON workouts.id = workout_to_workout_block_join.workout_id
        WHERE  workout_to_workout_block_join.block_id IS NULL
        AND workouts.type =?
        AND workouts.id != IFNULL(?, -100)
        ORDER BY workouts.id ASC
        LIMIT ?
    """,
        arrayOf("workout_to_workout_block_join", "workouts"),
        type,
        excludeId,
        limit.toLong(),
    ) { readWorkouts(it) }

    /**
     * Re-queried when any of the three listed tables changes, because those are the names Room
     * watches for this Flow. Rows come back in join_position order.
     */
    override fun observeExternalByPlan(planId: Long): Flow<List<WorkoutExternalDatabaseView>> = observe(
        "SELECT * FROM workout_external_view WHERE join_training_plan_id = ? ORDER BY join_position",
        arrayOf("training_plan_to_workout_join", "workouts", "history_activity"),
        planId,
    ) { readExternalRows(it) }

    override fun observeExternalByJoinId(joinId: Long): Flow<WorkoutExternalDatabaseView?> = observe(
        "SELECT * FROM workout_external_view WHERE join_id = ?",
        arrayOf("training_plan_to_workout_join", "workouts", "history_activity"),
        joinId,
    ) { readExternalRows(it).firstOrNull() }

    // The view holds the workouts columns, the join's columns under join_ and created_at_utc.
    private fun readExternalRows(cursor: Cursor): List<WorkoutExternalDatabaseView> {
        // The join column indices are looked up once, before the loop, and reused for every row.
        val _joinId = getColumnIndexOrThrow(cursor, "join_id")
        val _joinWorkoutId = getColumnIndexOrThrow(cursor, "join_workout_id")
        val _joinPlanId = getColumnIndexOrThrow(cursor, "join_training_plan_id")
        val _joinPosition = getColumnIndexOrThrow(cursor, "join_position")
        val _completedAt = getColumnIndexOrThrow(cursor, "created_at_utc")
        val _result = ArrayList<WorkoutExternalDatabaseView>(cursor.count)
        while (cursor.moveToNext()) {
            // readWorkoutRow reads the workout columns of this same row, and a NULL created_at_utc
            // becomes a null completedAtUTC.
            _result.add(
                WorkoutExternalDatabaseView(
                    completedAtUTC = if (cursor.isNull(_completedAt)) null else cursor.getString(_completedAt),
                    workout = readWorkoutRow(cursor),
                    join = TrainingPlanToWorkoutJoin(
                        id = cursor.getLong(_joinId),
                        trainingPlanId = cursor.getLong(_joinPlanId),
                        position = cursor.getInt(_joinPosition),
                        workoutId = cursor.getLong(_joinWorkoutId),
                    ),
                ),
            )
        }
        return _result
    }

    /**
     * Reads only the cursor's current row and never moves it. It looks up each column index again
     * on every call, and a missing column throws.
     */
    private fun readWorkoutRow(cursor: Cursor): WorkoutEntity {
        val _description = getColumnIndexOrThrow(cursor, "description")
        return WorkoutEntity(
            id = cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
            name = cursor.getString(getColumnIndexOrThrow(cursor, "name")),
            imageUrl = cursor.getString(getColumnIndexOrThrow(cursor, "image_url")),
            type = cursor.getString(getColumnIndexOrThrow(cursor, "type")),
            activityType = cursor.getString(getColumnIndexOrThrow(cursor, "activity_type")),
            description = if (cursor.isNull(_description)) null else cursor.getString(_description),
            isAdditionalAudioEnabled = cursor.getInt(getColumnIndexOrThrow(cursor, "additional_audio_enabled")) != 0,
        )
    }

    /**
     * Slot numbers follow the column lists of both the INSERT and the UPDATE, so a column change
     * must update all three together. A null description binds SQL NULL, and the flag is stored as
     * 1 or 0.
     */
    private fun bindWorkout(statement: SupportSQLiteStatement, entity: WorkoutEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.imageUrl)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.activityType)
        val description = entity.description
        if (description == null) statement.bindNull(6) else statement.bindString(6, description)
        statement.bindLong(7, if (entity.isAdditionalAudioEnabled) 1L else 0L)
    }

    /**
     * Starts at the cursor's current position, which for a fresh query is before the first row,
     * and reads every row. Any non-zero additional_audio_enabled reads as true; for example, 2
     * gives true.
     */
    private fun readWorkouts(cursor: Cursor): List<WorkoutEntity> {
        val _id = getColumnIndexOrThrow(cursor, "id")
        val _name = getColumnIndexOrThrow(cursor, "name")
        val _imageUrl = getColumnIndexOrThrow(cursor, "image_url")
        val _type = getColumnIndexOrThrow(cursor, "type")
        val _activityType = getColumnIndexOrThrow(cursor, "activity_type")
        val _description = getColumnIndexOrThrow(cursor, "description")
        val _audio = getColumnIndexOrThrow(cursor, "additional_audio_enabled")
        val _result = ArrayList<WorkoutEntity>(cursor.count)
        while (cursor.moveToNext()) {
            _result.add(
                WorkoutEntity(
                    id = cursor.getLong(_id),
                    name = cursor.getString(_name),
                    imageUrl = cursor.getString(_imageUrl),
                    type = cursor.getString(_type),
                    activityType = cursor.getString(_activityType),
                    description = if (cursor.isNull(_description)) null else cursor.getString(_description),
                    isAdditionalAudioEnabled = cursor.getInt(_audio) != 0,
                ),
            )
        }
        return _result
    }

    /**
     * Runs block on Room's transaction context. setTransactionSuccessful is reached only if block
     * returns, so endTransaction commits on success and rolls back when block throws. In both
     * cases the exception still reaches the caller.
     */
    private suspend fun <R> inTransaction(block: () -> R): R = CoroutinesRoom.execute(
        __db, true,
        Callable<R> {
            __db.beginTransaction()
            try {
                val result = block()
                __db.setTransactionSuccessful()
                result
            } finally {
                __db.endTransaction()
            }
        },
    )

    /**
     * Binds args to placeholders 1..n in order, so their count and order must match the ? marks in
     * sql. For example, [type, excludeId, limit] fills slots 1, 2 and 3.
     */
    private fun acquire(sql: String, args: Array<out Long>): RoomSQLiteQuery {
        val _statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, value -> _statement.bindLong(index + 1, value) }
        return _statement
    }

    /**
     * Binds the query in the calling coroutine, then runs it through CoroutinesRoom.execute. The
     * cursor is closed and the pooled statement released once read returns or throws, so read must
     * not keep the cursor.
     */
    private suspend fun <R> queryOnce(sql: String, vararg args: Long, read: (Cursor) -> R): R {
        val _statement = acquire(sql, args.toTypedArray())
        return CoroutinesRoom.execute(
            __db, false, CancellationSignal(),
            Callable<R> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    read(_cursor)
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            },
        )
    }

    /**
     * Unlike queryOnce, the statement is reused for the first run and for every re-run that a
     * table change triggers. For that reason call() closes each cursor but keeps the statement
     * bound.
     */
    private fun <R> observe(
        sql: String,
        tables: Array<String>,
        vararg args: Long,
        read: (Cursor) -> R,
    ): Flow<R> {
        val _statement = acquire(sql, args.toTypedArray())
        return CoroutinesRoom.createFlow(
            __db, false, tables,
            object : Callable<R> {
                override fun call(): R {
                    val _cursor = query(__db, _statement, false, null)
                    try {
                        return read(_cursor)
                    } finally {
                        _cursor.close()
                    }
                }

                // The statement goes back to Room's pool only when this callable is
                // garbage-collected and finalized, not when the Flow's collector stops.
                protected fun finalize() {
                    _statement.release()
                }
            },
        )
    }
}
