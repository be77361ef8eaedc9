/*
 * Implements the workout block DAO on Room. Each suspend write wraps an adapter or statement call
 * in a Callable. The Callable begins a transaction, marks it successful only after the statement
 * returns, and ends it in finally. CoroutinesRoom.execute runs the Callable. Reading a workout's
 * blocks takes two passes over one cursor. The first pass collects distinct block ids into a
 * LongSparseArray. fillExercises then loads the exercise rows for those ids with a single IN
 * query, and the second pass attaches each block's list. The adapters and the shared delete
 * statement are built in init, and the Callables reach them through their dao reference.
 */
package tech.torravel.walkfit.data.workout.db.block

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.withTransaction
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import tech.torravel.walkfit.data.main.db.long
import tech.torravel.walkfit.data.main.db.observeAll
import tech.torravel.walkfit.data.main.db.string
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDatabaseView
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseEntity
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseEntity

/**
 * All members share one database handle and statement objects that are built once and reused
 * across calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "SYNTHETIC_ACCESSOR", "UNCHECKED_CAST", "LocalVariableName")
class WorkoutBlockDao_Impl(
  __db: PersistenceDatabase_Impl,
) : WorkoutBlockDao() {
  /**
   * Every Callable and fillExercises runs its queries and transactions on this handle.
   */
  val __db: PersistenceDatabase_Impl

  /**
   * Backed by INSERT OR IGNORE, so inserting a block whose id already exists leaves the stored row
   * as it is.
   */
  val __insertionAdapterOfWorkoutBlockEntity:
      EntityInsertionAdapter<WorkoutBlockEntity>

  /**
   * Matches rows by id and rewrites all three columns. With ABORT, a constraint violation makes
   * the statement fail.
   */
  val __updateAdapterOfWorkoutBlockEntity:
      EntityDeletionOrUpdateAdapter<WorkoutBlockEntity>

  /**
   * One compiled DELETE that is acquired and released on each deleteById call.
   */
  val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfWorkoutBlockEntity = InsertOrIgnoreAdapter(__db)
    // The replace adapter is built but never kept
    InsertOrReplaceAdapter(__db)
    this.__updateAdapterOfWorkoutBlockEntity = UpdateAdapter(__db)
    this.__preparedStmtOfDeleteById = DeleteStatement(__db)
  }

  /**
   * Returns the new row id. If a row with the same id already existed, the insert is ignored and
   * the result is -1.
   */
  public override suspend fun insert(blocks: WorkoutBlockEntity): Long {
    val block = InsertCallable(this, blocks)
    return CoroutinesRoom.execute(__db, true, block)
  }

  /**
   * Returns one id per input block, in input order. Ignored duplicates give -1 at their positions,
   * and an empty list gives an empty result.
   */
  public override suspend fun insertAll(blocks: List<WorkoutBlockEntity>): List<Long> {
    val block = InsertAllCallable(this, blocks)
    return CoroutinesRoom.execute(__db, true, block)
  }

  /**
   * Whatever saveAll writes is committed together, or rolled back together if it throws partway.
   */
  public suspend fun upsertAll(blocks: List<WorkoutBlockEntity>) {
    return __db.withTransaction { saveAll(blocks) }
  }

  /**
   * If either the inherited body or the callback throws, withTransaction rolls back everything
   * written in it, blocks included.
   */
  public override suspend fun setBlocksWithExercises(blocks: ArrayList<WorkoutBlockEntity>,
      block: suspend () -> Unit) {
    // The exercises callback is handed on unchanged to the inherited body inside the transaction.
    return __db.withTransaction { super@WorkoutBlockDao_Impl.setBlocksWithExercises(blocks, block) }
  }

  /**
   * A block whose id has no row changes nothing and raises no error, because the affected-row
   * count is discarded.
   */
  public override suspend fun update(blocks: WorkoutBlockEntity): Unit {
    val block = UpdateCallable(this, blocks)
    return CoroutinesRoom.execute(__db, true, block)
  }

  /**
   * All blocks are updated within one transaction. handleMultiple runs the bound statement once
   * per entity.
   */
  public override suspend fun updateAll(blocks: ArrayList<WorkoutBlockEntity>): Unit {
    val block = UpdateAllCallable(this, blocks)
    return CoroutinesRoom.execute(__db, true, block)
  }

  /**
   * Deleting an id that has no row affects zero rows and does not fail.
   */
  public override suspend fun deleteById(blockId: Long): Unit {
    val block = DeleteByIdCallable(this, blockId)
    return CoroutinesRoom.execute(__db, true, block)
  }

  public override fun observeBlocksWithExercises(workoutId: Long):
      Flow<List<WorkoutBlockWithExercisesDatabaseView>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
        SELECT *
        FROM workout_block_with_exercises_view
        WHERE workout_id = ?
    """, 1)

    // The statement is bound once and then reused each time the flow re-runs. It is released only
    // from ObserveBlocksCallable.finalize.
    _statement.bindLong(1, workoutId)

    val block = ObserveBlocksCallable(this, _statement)
    // Both views are listed because fillExercises reads the exercise view. A change under either
    // view therefore makes the flow query again.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("workout_block_exercise_full_view",
        "workout_block_with_exercises_view"), block)
  }

  /**
   * There is no ORDER BY, so the order of the returned ids is whatever SQLite yields.
   */
  public override suspend fun getAllIds(): List<Long> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
        SELECT id
        FROM workout_blocks
    """, 0)

    val block = GetAllBlockIdsCallable(this, _statement)
    // A read with no transaction. The CancellationSignal lets a cancelled coroutine abort the
    // running query.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), block)
  }

  /**
   * Keys are block ids and values are lists created by the caller, which this method fills in
   * place. It opens no transaction of its own and runs inside the caller's.
   */
  fun fillExercises(_map: LongSparseArray<ArrayList<WorkoutBlockExerciseDatabaseView>>):
      Unit {
    // With no keys there is nothing to match, so no query is run.
    if (_map.isEmpty()) {
      return 
    }

    // Too many keys for one query: the fetch is split into chunks
    if (_map.size() > 999) {
      // 2,500 keys, for example, are fetched in batches of 999, 999 and 502, and each batch
      // re-enters this method below the limit.
      recursiveFetchLongSparseArray(_map, true) { fillExercises(it) }
      return 
    }

    val _stringBuilder: StringBuilder = StringBuilder()

    // The getX calls below read by fixed position: 0–11 are block-exercise fields and 12–21 are
    // exercise fields. Reordering this list means changing those indexes too.
    _stringBuilder.append("SELECT `block_type`,`block_exercise_id`,`block_id`,`position`,`pace`,`value`,`value_type`,`min_heart_rate`,`max_heart_rate`,`intro_duration`,`estimated_steps`,`estimated_calories`,`id`,`name`,`description`,`video_url`,`preview`,`audio_description`,`audio_name`,`base_pace`,`mets`,`type` FROM `workout_block_exercise_full_view` WHERE `block_id` IN (")

    val _inputSize: Int = _map.size()

    // Appends one "?" per key separated by commas, so 3 keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)

    _stringBuilder.append(")")

    val _sql: String = _stringBuilder.toString()

    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)

    // SQL arguments are 1-based, so the key at sparse-array index i is bound at position i+1.
    var _argIndex: Int = 1

    for (_i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(_i))
      _argIndex++
    }

    val _cursor: Cursor = query(__db, _stmt, false)

    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "block_id")
      // If the result has no block_id column, the lists stay empty and the method returns.
      if (_itemKeyIndex == -1) {
        return 
      }

      while (_cursor.moveToNext()) {
        val _key: Long = _cursor.getLong(_itemKeyIndex)

        // Rows whose block_id is not a key in the map are skipped.
        val _tmpRelation: ArrayList<WorkoutBlockExerciseDatabaseView>? = _map.get(_key)

        if (_tmpRelation != null) {
          val _tmpBlockType: String
          _tmpBlockType = _cursor.getString(0)

          val _tmpBlockExerciseId: Long
          _tmpBlockExerciseId = _cursor.getLong(1)

          val _tmpBlockId: Long
          _tmpBlockId = _cursor.getLong(2)

          val _tmpPosition: Int
          _tmpPosition = _cursor.getInt(3)

          // Nullable columns are checked with isNull first, because getInt and getLong return 0
          // for SQL NULL, which would look like a real zero.
          val _tmpPace: String?
          if (_cursor.isNull(4)) {
            _tmpPace = null
          }
          else {
            _tmpPace = _cursor.getString(4)
          }

          val _tmpValue: Int
          _tmpValue = _cursor.getInt(5)

          val _tmpValueType: String
          _tmpValueType = _cursor.getString(6)

          val _tmpMinHeartRate: Int?
          if (_cursor.isNull(7)) {
            _tmpMinHeartRate = null
          }
          else {
            _tmpMinHeartRate = _cursor.getInt(7)
          }

          val _tmpMaxHeartRate: Int?
          if (_cursor.isNull(8)) {
            _tmpMaxHeartRate = null
          }
          else {
            _tmpMaxHeartRate = _cursor.getInt(8)
          }

          val _tmpIntroDuration: Long?
          if (_cursor.isNull(9)) {
            _tmpIntroDuration = null
          }
          else {
            _tmpIntroDuration = _cursor.getLong(9)
          }

          val _tmpEstimatedSteps: Int
          _tmpEstimatedSteps = _cursor.getInt(10)

          val _tmpEstimateCalories: Int
          _tmpEstimateCalories = _cursor.getInt(11)

          // Columns 0–11 build the block-to-exercise link row, which holds position, pace, target
          // value and heart-rate bounds.
          val _tmpBlock: WorkoutBlockExerciseEntity = WorkoutBlockExerciseEntity(_tmpBlockExerciseId,
              _tmpBlockId, _tmpPosition, _tmpPace, _tmpValue, _tmpValueType, _tmpMinHeartRate,
              _tmpMaxHeartRate, _tmpIntroDuration, _tmpEstimatedSteps, _tmpEstimateCalories)

          val _tmpExercise: WorkoutExerciseEntity

          val _tmpId: Long
          _tmpId = _cursor.getLong(12)

          val _tmpName: String
          _tmpName = _cursor.getString(13)

          val _tmpDescription: String?
          if (_cursor.isNull(14)) {
            _tmpDescription = null
          }
          else {
            _tmpDescription = _cursor.getString(14)
          }

          val _tmpVideoUrl: String?
          if (_cursor.isNull(15)) {
            _tmpVideoUrl = null
          }
          else {
            _tmpVideoUrl = _cursor.getString(15)
          }

          val _tmpPreview: String?
          if (_cursor.isNull(16)) {
            _tmpPreview = null
          }
          else {
            _tmpPreview = _cursor.getString(16)
          }

          val _tmpAudioDescription: String?
          if (_cursor.isNull(17)) {
            _tmpAudioDescription = null
          }
          else {
            _tmpAudioDescription = _cursor.getString(17)
          }

          val _tmpAudioName: String?
          if (_cursor.isNull(18)) {
            _tmpAudioName = null
          }
          else {
            _tmpAudioName = _cursor.getString(18)
          }

          val _tmpBasePace: Float?
          if (_cursor.isNull(19)) {
            _tmpBasePace = null
          }
          else {
            _tmpBasePace = _cursor.getFloat(19)
          }

          val _tmpMetsValue: Double
          _tmpMetsValue = _cursor.getDouble(20)

          val _tmpType: String
          _tmpType = _cursor.getString(21)

          // Columns 12–21 build the exercise itself.
          _tmpExercise = WorkoutExerciseEntity(_tmpId, _tmpName, _tmpDescription, _tmpVideoUrl,
              _tmpPreview, _tmpAudioDescription, _tmpAudioName, _tmpBasePace, _tmpMetsValue, _tmpType)

          val _item_1: WorkoutBlockExerciseDatabaseView = WorkoutBlockExerciseDatabaseView(_tmpBlockType,
              _tmpBlock, _tmpExercise)

          // Rows are appended in cursor order. The query has no ORDER BY, so list order is not
          // guaranteed.
          _tmpRelation.add(_item_1)
        }
      }
    }
    finally {
      _cursor.close()
    }
  }

  /**
   * REPLACE deletes any existing row with the same id before inserting the new one.
   */
  private class InsertOrReplaceAdapter constructor(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<WorkoutBlockEntity>(database) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `workout_blocks` (`id`,`type`,`internal_name`) VALUES (?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutBlockEntity) {
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.type)
      statement.bindString(3, entity.internalName)
    }
  }

  /**
   * Binds in the column order of the INSERT: id, type, internal_name.
   */
  private class InsertOrIgnoreAdapter constructor(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<WorkoutBlockEntity>(database) {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `workout_blocks` (`id`,`type`,`internal_name`) VALUES (?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutBlockEntity) {
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.type)
      statement.bindString(3, entity.internalName)
    }
  }

  private class UpdateAdapter constructor(
    database: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<WorkoutBlockEntity>(database) {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `workout_blocks` SET `id` = ?,`type` = ?,`internal_name` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutBlockEntity) {
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.type)
      statement.bindString(3, entity.internalName)
      // The entity id fills both SET and WHERE, so an update can never change a block's id.
      statement.bindLong(4, entity.id)
    }
  }

  private class DeleteStatement constructor(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    /**
     * SharedSQLiteStatement hands out its cached compiled statement when that statement is not in
     * use, and a new one otherwise.
     */
    public override fun createQuery(): String = """
        DELETE
        FROM workout_blocks
        WHERE id = ?
    """
  }

  private class InsertCallable(
    private val dao: WorkoutBlockDao_Impl,
    private val blocks: WorkoutBlockEntity,
  ) : Callable<Long> {
    /**
     * A throw from the insert skips setTransactionSuccessful, so endTransaction rolls the insert
     * back.
     */
    public override fun call(): Long {
      dao.__db.beginTransaction()
      try {
        val _result: Long = dao.__insertionAdapterOfWorkoutBlockEntity.insertAndReturnId(blocks)
        dao.__db.setTransactionSuccessful()
        return _result
      }
      finally {
        dao.__db.endTransaction()
      }
    }
  }

  private class InsertAllCallable(
    private val dao: WorkoutBlockDao_Impl,
    private val blocks: List<WorkoutBlockEntity>,
  ) : Callable<List<Long>> {
    public override fun call(): List<Long> {
      dao.__db.beginTransaction()
      try {
        val _result: List<Long> = dao.__insertionAdapterOfWorkoutBlockEntity.insertAndReturnIdsList(blocks)
        dao.__db.setTransactionSuccessful()
        return _result
      }
      finally {
        dao.__db.endTransaction()
      }
    }
  }

  private class UpdateCallable(
    private val dao: WorkoutBlockDao_Impl,
    private val blocks: WorkoutBlockEntity,
  ) : Callable<Unit> {
    public override fun call() {
      dao.__db.beginTransaction()
      try {
        dao.__updateAdapterOfWorkoutBlockEntity.handle(blocks)
        dao.__db.setTransactionSuccessful()
        return Unit
      }
      finally {
        dao.__db.endTransaction()
      }
    }
  }

  private class UpdateAllCallable(
    private val dao: WorkoutBlockDao_Impl,
    private val blocks: ArrayList<WorkoutBlockEntity>,
  ) : Callable<Unit> {
    public override fun call() {
      dao.__db.beginTransaction()
      try {
        dao.__updateAdapterOfWorkoutBlockEntity.handleMultiple(blocks)
        dao.__db.setTransactionSuccessful()
        return Unit
      }
      finally {
        dao.__db.endTransaction()
      }
    }
  }

  private class DeleteByIdCallable(
    private val dao: WorkoutBlockDao_Impl,
    private val blockId: Long,
  ) : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction begins, and the outer finally returns it
      // even if beginTransaction throws.
      val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteById.acquire()
      _stmt.bindLong(1, blockId)
      try {
        dao.__db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          dao.__db.setTransactionSuccessful()
          return Unit
        }
        finally {
          dao.__db.endTransaction()
        }
      }
      finally {
        dao.__preparedStmtOfDeleteById.release(_stmt)
      }
    }
  }

  private class ObserveBlocksCallable(
    private val dao: WorkoutBlockDao_Impl,
    private val query: RoomSQLiteQuery,
  ) : Callable<List<WorkoutBlockWithExercisesDatabaseView>> {
    /**
     * The query is reused on every flow emission, so it is released only when this callable is
     * garbage collected.
     */
    protected fun finalize() {
      query.release()
    }

    public override fun call(): List<WorkoutBlockWithExercisesDatabaseView> {
      dao.__db.beginTransaction()
      try {
        // The transaction keeps this cursor and fillExercises's IN query reading the same data.
        val _cursor: Cursor = query(dao.__db, query, true)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfInternalName: Int = getColumnIndexOrThrow(_cursor, "internal_name")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfWorkoutId: Int = getColumnIndexOrThrow(_cursor, "workout_id")
          // Keyed by block id, with one list per distinct block. A block that appears twice in a
          // workout at different positions shares the same list.
          val _collectionExercises: LongSparseArray<ArrayList<WorkoutBlockExerciseDatabaseView>> =
              LongSparseArray<ArrayList<WorkoutBlockExerciseDatabaseView>>()
          while (_cursor.moveToNext()) {
            val _tmpKey: Long
            _tmpKey = _cursor.getLong(_cursorIndexOfId)
            // The check keeps a repeated id from replacing a list that was already created.
            if (!_collectionExercises.containsKey(_tmpKey)) {
              _collectionExercises.put(_tmpKey, ArrayList<WorkoutBlockExerciseDatabaseView>())
            }
          }
          // Rewinds to before the first row so the second pass sees every row again.
          _cursor.moveToPosition(-1)
          dao.fillExercises(_collectionExercises)
          val _result: ArrayList<WorkoutBlockWithExercisesDatabaseView> =
              ArrayList<WorkoutBlockWithExercisesDatabaseView>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpWorkoutId: Long
            _tmpWorkoutId = _cursor.getLong(_cursorIndexOfWorkoutId)
            val _tmpBlock: WorkoutBlockEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpInternalName: String
            _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName)
            _tmpBlock = WorkoutBlockEntity(_tmpId, _tmpType, _tmpInternalName)
            val _tmpExercisesCollection: ArrayList<WorkoutBlockExerciseDatabaseView>
            val _tmpKey_1: Long
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
            // The !! holds because the first pass put every id from this cursor into the map.
            _tmpExercisesCollection = _collectionExercises.get(_tmpKey_1)!!
            val _item: WorkoutBlockWithExercisesDatabaseView =
                WorkoutBlockWithExercisesDatabaseView(_tmpPosition, _tmpWorkoutId, _tmpBlock,
                _tmpExercisesCollection)
            _result.add(_item)
          }
          // Marked successful only after both passes and the exercise fetch have completed.
          dao.__db.setTransactionSuccessful()
          return _result
        }
        finally {
          _cursor.close()
        }
      }
      finally {
        dao.__db.endTransaction()
      }
    }
  }

  private class GetAllBlockIdsCallable(
    private val dao: WorkoutBlockDao_Impl,
    private val query: RoomSQLiteQuery,
  ) : Callable<List<Long>> {
    public override fun call(): List<Long> {
      // This statement is used once, so it is released in finally, unlike the observed query.
      val _cursor: Cursor = query(dao.__db, query, false)
      try {
        val _result: ArrayList<Long> = ArrayList<Long>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: Long
          _item = _cursor.getLong(0)
          _result.add(_item)
        }
        return _result
      }
      finally {
        _cursor.close()
        query.release()
      }
    }
  }

  public companion object {
    public const val DEFAULT_VALUE: Int = 0
  }

  /**
   * Since id is the primary key at most one row matches. firstOrNull gives null when no block has
   * that id.
   */
  public override fun observeById(id: Long): Flow<WorkoutBlockEntity?> =
      __db.observeAll(arrayOf("workout_blocks"), "SELECT * FROM workout_blocks WHERE id = ?", id) {
        WorkoutBlockEntity(it.long("id"), it.string("type"), it.string("internal_name"))
      }.map { it.firstOrNull() }
}
