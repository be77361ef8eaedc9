/*
 * Implements the workout exercise DAO on Room for the workout_exercises table. Most suspend
 * methods wrap their work in a Callable that CoroutinesRoom.execute runs on Room's executors, with
 * the write methods opening their own transaction inside it. Writes go through objects built once
 * in init: an insert adapter that skips existing ids, an update adapter keyed on id, and one
 * reusable DELETE statement. Reads acquire a pooled RoomSQLiteQuery, bind arguments, map the
 * cursor, and then close the cursor and release the query in finally. Methods that reuse the
 * superclass's default bodies wrap them in withTransaction, so those bodies' writes commit or roll
 * back together.
 */
package tech.torravel.walkfit.data.workout.db.exercise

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
import tech.torravel.walkfit.data.main.db.double
import tech.torravel.walkfit.data.main.db.executeUpdate
import tech.torravel.walkfit.data.main.db.long
import tech.torravel.walkfit.data.main.db.queryAll
import tech.torravel.walkfit.data.main.db.string
import tech.torravel.walkfit.data.main.db.stringOrNull

class WorkoutExerciseDao_Impl(
  __db: PersistenceDatabase_Impl
) : WorkoutExerciseDao() {
  private val __db: PersistenceDatabase_Impl

  /**
   * INSERT OR IGNORE leaves a row whose id already exists untouched, and the insert then reports
   * -1 instead of a row id.
   */
  private val __insertAdapterOfWorkoutExerciseEntity: EntityInsertionAdapter<WorkoutExerciseEntity>

  private val __updateAdapterOfWorkoutExerciseEntity:
      EntityDeletionOrUpdateAdapter<WorkoutExerciseEntity>

  /**
   * One compiled DELETE shared across calls; deleteById acquires it and must release it so later
   * calls can reuse it.
   */
  private val __preparedStmtOfDeleteByExerciseId: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertAdapterOfWorkoutExerciseEntity = object :
        EntityInsertionAdapter<WorkoutExerciseEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `workout_exercises` (`id`,`name`,`description`,`video_url`,`preview`,`audio_description`,`audio_name`,`base_pace`,`mets`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Argument positions 1 to 10 follow the column list in createQuery; reordering one without
      // the other writes values into the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutExerciseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        // Nullable text fields are bound as SQL NULL, not as empty strings, so the reads below
        // test NULL and '' as separate cases.
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        if (entity.videoUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.videoUrl)
        }
        if (entity.preview == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.preview)
        }
        if (entity.audioDescriptionUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.audioDescriptionUrl)
        }
        if (entity.audioNameUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.audioNameUrl)
        }
        if (entity.basePace == null) {
          statement.bindNull(8)
        } else {
          // basePace is a Float widened to double, so 1.1f is stored as about 1.100000023841858,
          // not exactly 1.1.
          statement.bindDouble(8, entity.basePace.toDouble())
        }
        statement.bindDouble(9, entity.mets)
        statement.bindString(10, entity.type)
      }
    }
    // INSERT OR REPLACE adapter: constructed but not kept
    object : EntityInsertionAdapter<WorkoutExerciseEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `workout_exercises` (`id`,`name`,`description`,`video_url`,`preview`,`audio_description`,`audio_name`,`base_pace`,`mets`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutExerciseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        if (entity.videoUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.videoUrl)
        }
        if (entity.preview == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.preview)
        }
        if (entity.audioDescriptionUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.audioDescriptionUrl)
        }
        if (entity.audioNameUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.audioNameUrl)
        }
        if (entity.basePace == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, entity.basePace.toDouble())
        }
        statement.bindDouble(9, entity.mets)
        statement.bindString(10, entity.type)
      }
    }
    this.__updateAdapterOfWorkoutExerciseEntity = object :
        EntityDeletionOrUpdateAdapter<WorkoutExerciseEntity>(__db) {
      // With UPDATE OR ABORT, a constraint failure aborts this statement and surfaces as an
      // exception from handle.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `workout_exercises` SET `id` = ?,`name` = ?,`description` = ?,`video_url` = ?,`preview` = ?,`audio_description` = ?,`audio_name` = ?,`base_pace` = ?,`mets` = ?,`type` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: WorkoutExerciseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        if (entity.videoUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.videoUrl)
        }
        if (entity.preview == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.preview)
        }
        if (entity.audioDescriptionUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.audioDescriptionUrl)
        }
        if (entity.audioNameUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.audioNameUrl)
        }
        if (entity.basePace == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, entity.basePace.toDouble())
        }
        statement.bindDouble(9, entity.mets)
        statement.bindString(10, entity.type)
        // The eleventh argument fills WHERE `id` = ?, so the row is matched by the entity's own id
        // and the update never moves it to another id.
        statement.bindLong(11, entity.id)
      }
    }
    this.__preparedStmtOfDeleteByExerciseId = object : SharedSQLiteStatement(__db) {
      // SQLite ignores the surrounding newlines and spaces; the single placeholder is bound in
      // deleteById.
      public override fun createQuery(): String =
          "\n        DELETE \n        FROM workout_exercises \n        WHERE id = ?\n    "
    }
  }

  /**
   * The true flag runs this on Room's transaction executor. If insertAndReturnId throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  public override suspend fun insert(exercise: WorkoutExerciseEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfWorkoutExerciseEntity.insertAndReturnId(exercise)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per input entity, in input order, with -1 wherever the id already existed. For
   * example, inserting ids 5 and 6 when 5 is stored gives [-1, 6].
   */
  public override suspend fun insertAll(exercises: List<WorkoutExerciseEntity>): List<Long> {
    return CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        __db.beginTransaction()
        try {
          val _result: List<Long> = __insertAdapterOfWorkoutExerciseEntity.insertAndReturnIdsList(exercises)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs the superclass's saveAll inside one withTransaction block, so if any of its writes
   * throws, all of them roll back.
   */
  public suspend fun replaceAll(exercises: List<WorkoutExerciseEntity>) {
    __db.withTransaction { super@WorkoutExerciseDao_Impl.saveAll(exercises) }
  }

  /**
   * Rows are matched by id, and the count of changed rows is dropped, so updating an id that is
   * not stored does nothing and raises no error.
   */
  public override suspend fun update(exercise: WorkoutExerciseEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfWorkoutExerciseEntity.handle(exercise)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple updates each entity in turn inside one transaction; a failure on one rolls back
   * the updates already made for the earlier ones.
   */
  public override suspend fun updateAll(exercises: ArrayList<WorkoutExerciseEntity>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfWorkoutExerciseEntity.handleMultiple(exercises)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The shared statement is acquired and bound before the transaction opens. The outer finally
   * releases it even when the delete or the commit throws.
   */
  public override suspend fun deleteById(exerciseId: Long) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByExerciseId.acquire()
        _stmt.bindLong(1, exerciseId)
        try {
          __db.beginTransaction()
          try {
            // Deleting an id that does not exist changes no rows and raises no error.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            Unit
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteByExerciseId.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns each distinct preview once, in no guaranteed order.
   */
  public override suspend fun getAllPreviews(): List<String> {
    // Rows whose preview is SQL NULL drop out because a != comparison with NULL is never true, so
    // getString never receives null. Rows holding the text 'NULL' or '' are excluded as well.
    val _sql: String =
        "\n        SELECT DISTINCT preview \n        FROM workout_exercises \n        WHERE preview != 'NULL' AND preview != ''\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The CancellationSignal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.count)
          while(_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor closes before the pooled query is released, and both steps run even when
          // reading a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns null both when no row has this id and when its type is NULL, so callers cannot tell
   * the two cases apart.
   */
  public override suspend fun getTypeById(exerciseId: Long): String? {
    val _sql: String = "SELECT type FROM workout_exercises WHERE id = ?"
    // The 1 is the number of bind arguments and must match the count of ? placeholders in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, exerciseId)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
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
   * Lists every stored id with no ORDER BY, so the order is up to SQLite; an empty table gives an
   * empty list.
   */
  public suspend fun getAllIds(): List<Long> {
    val _sql: String = "\n        SELECT id\n        FROM workout_exercises\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.count)
          while(_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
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
   * Runs the superclass's own setExercises body in one transaction; calling super rather than this
   * keeps the call from recursing into this override.
   */
  public override suspend fun setExercises(exercises: ArrayList<WorkoutExerciseEntity>) {
    __db.withTransaction { super@WorkoutExerciseDao_Impl.setExercises(exercises) }
  }

  public companion object {
    public const val ZERO: Int = 0
  }

  // The members WorkoutExerciseDao declares.
  public override suspend fun deleteAll() {
    __db.executeUpdate("DELETE FROM workout_exercises")
  }

  /**
   * Maps each matching row to an entity and keeps the first. Because id is the primary key there
   * is at most one row, and no match gives null.
   */
  public override suspend fun findById(id: Long): WorkoutExerciseEntity? =
      __db.queryAll("SELECT * FROM workout_exercises WHERE id = ?", id) {
        // base_pace is read by index with an isNull check, so a stored NULL comes back as null
        // rather than a number; getColumnIndexOrThrow throws if the column is absent.
        WorkoutExerciseEntity(it.long("id"), it.string("name"), it.stringOrNull("description"), it.stringOrNull("video_url"),
            it.stringOrNull("preview"), it.stringOrNull("audio_description"), it.stringOrNull("audio_name"),
            it.getColumnIndexOrThrow("base_pace").let { i -> if (it.isNull(i)) null else it.getFloat(i) }, it.double("mets"), it.string("type"))
      }.firstOrNull()

  /**
   * Copies getAllIds into a new mutable list, so callers can change it freely.
   */
  public override suspend fun getAllExercises(): MutableList<Long> = getAllIds().toMutableList()

  /**
   * UNION merges the names from both audio columns and drops duplicates. For example, a file used
   * as one row's audio_name and another row's audio_description appears once. The alias file names
   * the merged column.
   */
  public override suspend fun getAudioFileNames(): List<String> =
      __db.queryAll(
        "SELECT audio_name AS file FROM workout_exercises WHERE audio_name IS NOT NULL AND audio_name != ''" +
          " UNION SELECT audio_description FROM workout_exercises WHERE audio_description IS NOT NULL AND audio_description != ''",
      ) { it.string("file") }
}
