/*
 * Reads and writes the training_plans table through Room. Adapters built once in the constructor
 * bind a TrainingPlanEntity's ten columns for inserts and updates, while one-shot suspend queries
 * and observing Flows read rows back into entities. Several observing methods read in two passes:
 * they collect plan ids from the cursor, load the matching rows of
 * training_plan_to_workout_join_with_completion_view in one batched query through
 * loadWorkoutJoins, then pair each plan with its list of joins, all inside one transaction. One
 * StringListConverter turns the activity type list into a single column and back for the writers
 * and readers. Flows keep their bound statement for as long as they live and run it again whenever
 * Room reports a change in one of the tables they name.
 */
package tech.torravel.walkfit.data.workout.db.training_plan

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import tech.torravel.fitapps_database_helper.converter.StringListConverter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import tech.torravel.walkfit.data.main.db.executeUpdate
import tech.torravel.walkfit.data.main.db.int
import tech.torravel.walkfit.data.main.db.long
import tech.torravel.walkfit.data.main.db.longOrNull
import tech.torravel.walkfit.data.main.db.observeAll
import tech.torravel.walkfit.data.main.db.queryAll
import tech.torravel.walkfit.data.main.db.string
import tech.torravel.walkfit.data.main.db.stringOrNull
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoin
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoinWithCompletionDatabaseView

/**
 * Room DAO for training plans, built on the concrete database. Suspend methods hand their work to
 * CoroutinesRoom or to database helpers, while getPlanSystemName blocks on the caller's thread.
 */
@Suppress("UNCHECKED_CAST")
class TrainingPlanDao_Impl(
  __db: PersistenceDatabase_Impl,
) : TrainingPlanDao() {
  /**
   * Database that every statement, cursor and transaction here runs against; the adapters and the
   * shared delete statement are bound to it in the constructor.
   */
  private val __db: PersistenceDatabase_Impl

  /**
   * One converter shared by the adapters and the cursor readers, so activity_types is written and
   * read with the same list encoding.
   */
  private val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * INSERT OR IGNORE adapter: a row that hits a constraint, such as an id that is already stored,
   * is skipped instead of raising an error. insert and insertAll use it.
   */
  private val __insertionAdapterOfTrainingPlanEntity: EntityInsertionAdapter<TrainingPlanEntity>

  /**
   * Updates the row whose id equals the entity's id. OR ABORT makes a constraint failure throw,
   * and the calling transaction is then rolled back.
   */
  private val __updateAdapterOfTrainingPlanEntity:
      EntityDeletionOrUpdateAdapter<TrainingPlanEntity>

  /**
   * One compiled DELETE reused across deletePlan calls. Each caller must acquire it, bind it and
   * release it when done.
   */
  private val __preparedStmtOfDeletePlan: SharedSQLiteStatement

  /**
   * __db is assigned before the adapters and the statement are built, so they all share the same
   * database.
   */
  init {
    this.__db = __db
    // Binds the ten columns in the order the INSERT names them. For example, an entity with
    // preview "p" and categoryId null binds "p" at index 6 and NULL at index 9.
    this.__insertionAdapterOfTrainingPlanEntity = object :
        EntityInsertionAdapter<TrainingPlanEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `training_plans` (`id`,`name`,`system_name`,`description`,`activity_types`,`preview`,`workout_count`,`category`,`category_id`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TrainingPlanEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.systemName)
        statement.bindString(4, entity.description)
        // When the converter gives null for the list, activity_types is stored as SQL NULL instead
        // of a string.
        val _tmp: String? = __stringListConverter.listToString(entity.activityTypes)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        if (entity.preview == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.preview)
        }
        // Int fields are widened to Long because the statement binds integers only as 64-bit
        // values.
        statement.bindLong(7, entity.workoutCount.toLong())
        statement.bindString(8, entity.category)
        if (entity.categoryId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.categoryId)
        }
        statement.bindLong(10, entity.position.toLong())
      }
    }
    // Replace-on-conflict adapter; it is built but no method here uses it
    object : EntityInsertionAdapter<TrainingPlanEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `training_plans` (`id`,`name`,`system_name`,`description`,`activity_types`,`preview`,`workout_count`,`category`,`category_id`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TrainingPlanEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.systemName)
        statement.bindString(4, entity.description)
        val _tmp: String? = __stringListConverter.listToString(entity.activityTypes)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        if (entity.preview == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.preview)
        }
        statement.bindLong(7, entity.workoutCount.toLong())
        statement.bindString(8, entity.category)
        if (entity.categoryId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.categoryId)
        }
        statement.bindLong(10, entity.position.toLong())
      }
    }
    // Uses the same ten bindings as the insert, plus the id again at index 11 for the WHERE
    // clause. SET also writes id, which just rewrites it with its own value.
    this.__updateAdapterOfTrainingPlanEntity =
        object : EntityDeletionOrUpdateAdapter<TrainingPlanEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `training_plans` SET `id` = ?,`name` = ?,`system_name` = ?,`description` = ?,`activity_types` = ?,`preview` = ?,`workout_count` = ?,`category` = ?,`category_id` = ?,`position` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TrainingPlanEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.systemName)
        statement.bindString(4, entity.description)
        val _tmp: String? = __stringListConverter.listToString(entity.activityTypes)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        if (entity.preview == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.preview)
        }
        statement.bindLong(7, entity.workoutCount.toLong())
        statement.bindString(8, entity.category)
        if (entity.categoryId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.categoryId)
        }
        statement.bindLong(10, entity.position.toLong())
        // The eleventh parameter picks the row. If no row has this id, the update changes nothing
        // and raises no error.
        statement.bindLong(11, entity.id)
      }
    }
    // Removes only the training_plans row with the bound id. The extra whitespace in the SQL text
    // does not change its meaning.
    this.__preparedStmtOfDeletePlan = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "\n        DELETE \n        FROM training_plans \n        WHERE id = ?\n    "
    }
  }

  /**
   * Inserts in a write transaction and returns the new row id, or -1 when OR IGNORE skipped the
   * row because of a conflict.
   */
  override suspend fun insert(plan: TrainingPlanEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // setTransactionSuccessful runs only if the insert returned without throwing, so a thrown
        // error leaves the transaction to roll back in finally.
        val _result: Long = __insertionAdapterOfTrainingPlanEntity.insertAndReturnId(plan)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows are inserted in one transaction. The returned ids follow the input order, with -1 for
   * each ignored row, and an empty input gives an empty list.
   */
  override suspend fun insertAll(plans: List<TrainingPlanEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfTrainingPlanEntity.insertAndReturnIdsList(plans)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the inherited saveAll inside withTransaction, so its writes commit together or not at
   * all.
   */
  suspend fun replaceAll(plans: List<TrainingPlanEntity>): Unit =
      __db.withTransaction { saveAll(plans) }

  /**
   * Writes one plan by id in its own transaction. The number of changed rows reported by handle is
   * dropped.
   */
  override suspend fun update(plan: TrainingPlanEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfTrainingPlanEntity.handle(plan)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All updates share one transaction. If any of them throws, endTransaction runs without
   * setTransactionSuccessful, and the updates already made in this call are rolled back.
   */
  override suspend fun updateAll(plans: ArrayList<TrainingPlanEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfTrainingPlanEntity.handleMultiple(plans)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the plan with this id. Passing an id that is not stored deletes nothing and does not
   * fail.
   */
  suspend fun deletePlan(planId: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The shared statement is bound before the transaction starts and released in the outer
      // finally. This returns it to reuse even when the delete or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePlan.acquire()
      _stmt.bindLong(1, planId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeletePlan.release(_stmt)
      }
    }
  })

  /**
   * Returns each distinct preview value once, in no defined order. The read runs through
   * CoroutinesRoom and can be cancelled through the signal.
   */
  suspend fun getAllPlanNames(): List<String> {
    // Leaves out rows whose preview is the text 'NULL', an empty string, or SQL NULL. SQL NULL
    // drops out because a comparison with NULL is never true, so getString below never reads a
    // NULL.
    val _sql: String =
        "\n            SELECT DISTINCT preview \n            FROM training_plans \n            WHERE preview != 'NULL' AND preview != ''\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The list is sized from the cursor's row count, so it does not grow while being filled;
          // an empty result gives an empty list.
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          // This statement serves a single run, so it is released as soon as the cursor is closed.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the zero-based index of a position within a category: the count of that category's plans
   * with a smaller position. With positions 3, 5 and 8, position 8 gives 2 and position 3 gives 0.
   * Equal positions are not counted, and plans with a NULL category_id never match.
   */
  override fun observePlanIndexInCategory(position: Int, categoryId: Long): Flow<Int> {
    val _sql: String =
        "\n        SELECT COUNT() \n        FROM training_plans \n        WHERE category_id = ? AND position < ?\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindLong(1, categoryId)
    _statement.bindLong(2, position.toLong())
    // Re-runs whenever training_plans changes, so the index follows inserts, deletes and
    // reordering.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("training_plans"), object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // COUNT returns one row even when nothing matches, so 0 normally comes from the count
          // itself; the fallback only covers a cursor with no rows.
          return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
          _cursor.close()
        }
      }

      // The statement is bound once and reused on every re-run of the flow. It is therefore
      // released only when this Callable is garbage collected, not after a single run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking read on the caller's thread that returns the preview column, not system_name. It
   * gives null when the id is absent or its preview is NULL.
   */
  override fun getPlanSystemName(planId: Long): String? {
    val _sql: String =
        "\n            SELECT preview \n            FROM training_plans \n            WHERE id = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, planId)
    // Room's check against running this blocking query from inside a suspending transaction; it
    // throws instead of querying.
    __db.assertNotSuspendingTransaction()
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

  /**
   * Emits the plan with this id, or null while no such row exists, and emits again after any
   * change to training_plans.
   */
  fun observePlanByIdOrNull(planId: Long): Flow<TrainingPlanEntity?> {
    val _sql: String =
        "\n        SELECT * \n        FROM training_plans \n        WHERE id = ?\n        LIMIT 1\n    "
    // The statement is bound once here and reused on each re-run, which is why it is released in
    // finalize below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, planId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("training_plans"), object :
        Callable<TrainingPlanEntity?> {
      public override fun call(): TrainingPlanEntity? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // SELECT * does not fix the column order, so each column is looked up by name; a missing
          // column throws.
          val _cursorIndexOfPlanId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSystemName: Int = getColumnIndexOrThrow(_cursor, "system_name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfActivityTypes: Int = getColumnIndexOrThrow(_cursor, "activity_types")
          val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfWorkoutCount: Int = getColumnIndexOrThrow(_cursor, "workout_count")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _result: TrainingPlanEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPlanId: Long
            _tmpPlanId = _cursor.getLong(_cursorIndexOfPlanId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSystemName: String
            _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfActivityTypes)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivityTypes)
            }
            // A stored activity list that the converter turns into null counts as invalid data and
            // throws IllegalStateException instead of producing a plan.
            val _tmpActivityTypes: List<String>? = __stringListConverter.stringToList(_tmp)
            if (_tmpActivityTypes == null) {
              error("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
            }
            val _tmpPreview: String?
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            }
            val _tmpWorkoutCount: Int
            _tmpWorkoutCount = _cursor.getInt(_cursorIndexOfWorkoutCount)
            val _tmpCategory: String
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            val _tmpCategoryId: Long?
            if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            } else {
              _tmpCategoryId = null
            }
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            _result = TrainingPlanEntity(_tmpPlanId, _tmpName, _tmpSystemName, _tmpDescription,
                _tmpActivityTypes, _tmpPreview, _tmpWorkoutCount, _tmpCategory, _tmpCategoryId,
                _tmpPosition)
          } else {
            _result = null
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
   * Returns the id of every stored plan in no defined order, and an empty list when the table is
   * empty.
   */
  override suspend fun getStoredPlanIds(): List<Long> {
    val _sql: String = "\n        SELECT id\n        FROM training_plans\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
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
   * Reads system_name for one plan and returns null when the id is absent or the column is NULL.
   * Passing true for inTransaction runs the read on Room's transaction path, and call opens a
   * transaction around it.
   */
  override suspend fun getSystemName(planId: Long): String? {
    val _sql: String =
        "\n        SELECT system_name \n        FROM training_plans \n        WHERE id = ?\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, planId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        __db.beginTransaction()
        try {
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
            // The inner finally closes the cursor and releases the statement before the outer
            // finally ends the transaction.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Emits every plan ordered by position, each paired with all of its join rows from the
   * completion view. It emits again when training_plans or the view's data change.
   */
  override fun observeAllPlansWithJoins(): Flow<List<TrainingPlanWithWorkoutJoinsProjection>> {
    // The columns are aliased in a fixed order so the code below reads them by index: 0 id, 1
    // name, 2 system_name, 3 description, 4 activity_types, 5 preview, 6 workout_count, 7
    // category, 8 category_id, 9 position.
    val _sql: String =
        "\n        SELECT `training_plans`.`id` AS `id`, `training_plans`.`name` AS `name`, `training_plans`.`system_name` AS `system_name`, `training_plans`.`description` AS `description`, `training_plans`.`activity_types` AS `activity_types`, `training_plans`.`preview` AS `preview`, `training_plans`.`workout_count` AS `workout_count`, `training_plans`.`category` AS `category`, `training_plans`.`category_id` AS `category_id`, `training_plans`.`position` AS `position` \n        FROM training_plans \n        ORDER BY position\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf("training_plan_to_workout_join_with_completion_view", "training_plans"),
        object : Callable<List<TrainingPlanWithWorkoutJoinsProjection>> {
      public override fun call(): List<TrainingPlanWithWorkoutJoinsProjection> {
        // Plans and joins are read in one transaction, so a write between the two queries cannot
        // pair a plan with joins from a different state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            val _collectionTrainingPlanWorkoutJoins:
                LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>
             = LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>()
            // First pass: creates one empty list per distinct plan id, so loadWorkoutJoins can
            // fetch the joins for all plans in a single batched query.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(0)
              if (!_collectionTrainingPlanWorkoutJoins.containsKey(_tmpKey)) {
                _collectionTrainingPlanWorkoutJoins.put(_tmpKey,
                    ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>())
              }
            }
            // Rewinds to before the first row, so the second pass's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1)
            loadWorkoutJoins(_collectionTrainingPlanWorkoutJoins)
            val _result: MutableList<TrainingPlanWithWorkoutJoinsProjection> =
                ArrayList<TrainingPlanWithWorkoutJoinsProjection>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              var _tmpWorkoutJoins:
                  ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>?
              val _tmpPlanId: Long
              _tmpPlanId = _cursor.getLong(0)
              val _tmpName: String
              _tmpName = _cursor.getString(1)
              val _tmpSystemName: String
              _tmpSystemName = _cursor.getString(2)
              val _tmpDescription: String
              _tmpDescription = _cursor.getString(3)
              val _tmp: String?
              if (_cursor.isNull(4)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(4)
              }
              val _tmpActivityTypes: List<String>? = __stringListConverter.stringToList(_tmp)
              if (_tmpActivityTypes == null) {
                error("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
              }
              val _tmpPreview: String?
              if (_cursor.isNull(5)) {
                _tmpPreview = null
              } else {
                _tmpPreview = _cursor.getString(5)
              }
              val _tmpWorkoutCount: Int
              _tmpWorkoutCount = _cursor.getInt(6)
              val _tmpCategory: String
              _tmpCategory = _cursor.getString(7)
              val _tmpCategoryId: Long?
              if (_cursor.isNull(8)) {
                _tmpCategoryId = null
              } else {
                _tmpCategoryId = _cursor.getLong(8)
              }
              val _tmpPosition: Int
              _tmpPosition = _cursor.getInt(9)
              // The plan is built from the same columns and with the same null rules as
              // observePlanByIdOrNull, but read by index.
              val _tmpPlan = TrainingPlanEntity(_tmpPlanId, _tmpName, _tmpSystemName,
                  _tmpDescription, _tmpActivityTypes, _tmpPreview, _tmpWorkoutCount,
                  _tmpCategory, _tmpCategoryId, _tmpPosition)
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(0)
              // Every id received a list in the first pass, so the !! below holds. A plan with no
              // joins gets an empty list.
              _tmpWorkoutJoins = _collectionTrainingPlanWorkoutJoins.get(_tmpKey_1)
              val _item = TrainingPlanWithWorkoutJoinsProjection()
              _item.plan = _tmpPlan
              _item.workoutJoins = _tmpWorkoutJoins!!
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Uses the same two-pass pairing as observeAllPlansWithJoins, but limited to plans whose
   * category_id is 1, ordered by position.
   */
  override fun observeFirstCategoryPlansWithJoins(): Flow<List<TrainingPlanWithWorkoutJoinsProjection>> {
    val _sql: String =
        "\n        SELECT * \n        FROM training_plans \n        WHERE category_id = ?\n        ORDER BY position\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The category value is fixed at 1 here rather than taken from a parameter.
    _statement.bindLong(_argIndex, 1L)
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf("training_plan_to_workout_join_with_completion_view", "training_plans"),
        object : Callable<List<TrainingPlanWithWorkoutJoinsProjection>> {
      public override fun call(): List<TrainingPlanWithWorkoutJoinsProjection> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            // SELECT * does not fix the column order, so the indexes are looked up by name instead
            // of being fixed positions as in observeAllPlansWithJoins.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSystemName: Int = getColumnIndexOrThrow(_cursor, "system_name")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfActivityTypes: Int = getColumnIndexOrThrow(_cursor, "activity_types")
            val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
            val _cursorIndexOfWorkoutCount: Int = getColumnIndexOrThrow(_cursor, "workout_count")
            val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            val _collectionTrainingPlanWorkoutJoins:
                LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>
             = LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionTrainingPlanWorkoutJoins.containsKey(_tmpKey)) {
                _collectionTrainingPlanWorkoutJoins.put(_tmpKey,
                    ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>())
              }
            }
            _cursor.moveToPosition(-1)
            // Fills the per-plan lists in place, so the second pass reads joins from the same map.
            loadWorkoutJoins(_collectionTrainingPlanWorkoutJoins)
            val _result: MutableList<TrainingPlanWithWorkoutJoinsProjection> =
                ArrayList<TrainingPlanWithWorkoutJoinsProjection>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              var _tmpWorkoutJoins:
                  ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>?
              val _tmpPlanId: Long
              _tmpPlanId = _cursor.getLong(_cursorIndexOfId)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpSystemName: String
              _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName)
              val _tmpDescription: String
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfActivityTypes)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfActivityTypes)
              }
              val _tmpActivityTypes: List<String>? = __stringListConverter.stringToList(_tmp)
              if (_tmpActivityTypes == null) {
                error("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
              }
              val _tmpPreview: String?
              if (_cursor.isNull(_cursorIndexOfPreview)) {
                _tmpPreview = null
              } else {
                _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
              }
              val _tmpWorkoutCount: Int
              _tmpWorkoutCount = _cursor.getInt(_cursorIndexOfWorkoutCount)
              val _tmpCategory: String
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
              val _tmpCategoryId: Long?
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
              }
              val _tmpPosition: Int
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
              val _tmpPlan = TrainingPlanEntity(_tmpPlanId, _tmpName, _tmpSystemName,
                  _tmpDescription, _tmpActivityTypes, _tmpPreview, _tmpWorkoutCount,
                  _tmpCategory, _tmpCategoryId, _tmpPosition)
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
              _tmpWorkoutJoins = _collectionTrainingPlanWorkoutJoins.get(_tmpKey_1)
              val _item = TrainingPlanWithWorkoutJoinsProjection()
              _item.plan = _tmpPlan
              _item.workoutJoins = _tmpWorkoutJoins!!
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the plans whose category_id is not in ids, each paired with its joins and ordered by
   * position. Plans with a NULL category_id are left out too, because NOT IN against NULL is never
   * true.
   */
  override fun observePlansWithJoinsExceptCategories(ids: List<Long>):
      Flow<List<TrainingPlanWithWorkoutJoinsProjection>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * \n")
    _stringBuilder.append("        FROM training_plans \n")
    _stringBuilder.append("        WHERE category_id NOT IN (")
    val _inputSize: Int = ids.size
    // Adds one placeholder per id, then binds each id in list order. For ids [2, 7] the clause
    // reads NOT IN (?,?), with 2 bound at index 1 and 7 at index 2.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY position")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Watches the view as well as the table, so a change in workout completion also makes the list
    // re-emit.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf("training_plan_to_workout_join_with_completion_view", "training_plans"),
        object : Callable<List<TrainingPlanWithWorkoutJoinsProjection>> {
      public override fun call(): List<TrainingPlanWithWorkoutJoinsProjection> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSystemName: Int = getColumnIndexOrThrow(_cursor, "system_name")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfActivityTypes: Int = getColumnIndexOrThrow(_cursor, "activity_types")
            val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
            val _cursorIndexOfWorkoutCount: Int = getColumnIndexOrThrow(_cursor, "workout_count")
            val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            val _collectionTrainingPlanWorkoutJoins:
                LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>
             = LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionTrainingPlanWorkoutJoins.containsKey(_tmpKey)) {
                _collectionTrainingPlanWorkoutJoins.put(_tmpKey,
                    ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>())
              }
            }
            _cursor.moveToPosition(-1)
            loadWorkoutJoins(_collectionTrainingPlanWorkoutJoins)
            val _result: MutableList<TrainingPlanWithWorkoutJoinsProjection> =
                ArrayList<TrainingPlanWithWorkoutJoinsProjection>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              var _tmpWorkoutJoins:
                  ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>?
              val _tmpPlanId: Long
              _tmpPlanId = _cursor.getLong(_cursorIndexOfId)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpSystemName: String
              _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName)
              val _tmpDescription: String
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfActivityTypes)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfActivityTypes)
              }
              val _tmpActivityTypes: List<String>? = __stringListConverter.stringToList(_tmp)
              if (_tmpActivityTypes == null) {
                error("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
              }
              val _tmpPreview: String?
              if (_cursor.isNull(_cursorIndexOfPreview)) {
                _tmpPreview = null
              } else {
                _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
              }
              val _tmpWorkoutCount: Int
              _tmpWorkoutCount = _cursor.getInt(_cursorIndexOfWorkoutCount)
              val _tmpCategory: String
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
              val _tmpCategoryId: Long?
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
              }
              val _tmpPosition: Int
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
              val _tmpPlan = TrainingPlanEntity(_tmpPlanId, _tmpName, _tmpSystemName,
                  _tmpDescription, _tmpActivityTypes, _tmpPreview, _tmpWorkoutCount,
                  _tmpCategory, _tmpCategoryId, _tmpPosition)
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
              _tmpWorkoutJoins = _collectionTrainingPlanWorkoutJoins.get(_tmpKey_1)
              val _item = TrainingPlanWithWorkoutJoinsProjection()
              _item.plan = _tmpPlan
              _item.workoutJoins = _tmpWorkoutJoins!!
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The inherited setTrainingPlanWithWorkoutJoin body runs in one transaction, so a failure part-way leaves none
   * of its writes in place.
   */
  override suspend fun setTrainingPlanWithWorkoutJoin(list: ArrayList<TrainingPlanEntity>):
      Unit = __db.withTransaction { super@TrainingPlanDao_Impl.setTrainingPlanWithWorkoutJoin(list) }

  /**
   * Fills each list in joinsByPlanId with that plan's rows from the completion view. Callers put
   * an empty list under every plan id first and read the filled lists afterwards, and each caller
   * shown here runs it inside its own transaction.
   */
  internal fun loadWorkoutJoins(joinsByPlanId: LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>) {
    // With no plans there is nothing to match, so no query runs.
    if (joinsByPlanId.isEmpty()) {
        return
    }
    // Too many keys for one statement: load the joins in chunks
    if (joinsByPlanId.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        // MAX_BIND_PARAMETER_CNT is 999, so 2000 keys are fetched as chunks of 999, 999 and 2,
        // each passed back through this method.
        recursiveFetchLongSparseArray(joinsByPlanId, true) { loadWorkoutJoins(it) }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // This column order fixes the indexes read below: 0 created_at_utc, 1 workout_activity_type, 2
    // id, 3 training_plan_id, 4 position, 5 workout_id. The query has no ORDER BY, so rows arrive
    // in whatever order the view returns them.
    _stringBuilder.append("SELECT `created_at_utc`,`workout_activity_type`,`id`,`training_plan_id`,`position`,`workout_id` FROM `training_plan_to_workout_join_with_completion_view` WHERE `training_plan_id` IN (")
    val _inputSize: Int = joinsByPlanId.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Binds the sparse array's keys by their index in the array, at 1-based parameter positions.
    for (_index: Int in 0 until joinsByPlanId.size()) {
      _stmt.bindLong(_argIndex, joinsByPlanId.keyAt(_index))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "training_plan_id")
      // Without a training_plan_id column, rows cannot be matched to plans, so every list stays
      // empty.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>? =
                    joinsByPlanId.get(_tmpKey)
        // Skips rows whose plan id is not a key, so only requested plans collect joins.
        if (_tmpRelation != null) {
          val _item_1: TrainingPlanToWorkoutJoinWithCompletionDatabaseView
          val _tmp: String?
          if (_cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(0)
          }
          val _tmpWorkoutActivityType: String
          _tmpWorkoutActivityType = _cursor.getString(1)
          val _tmpJoin: TrainingPlanToWorkoutJoin
          val _tmpId: Long
          _tmpId = _cursor.getLong(2)
          val _tmpTrainingPlanId: Long
          _tmpTrainingPlanId = _cursor.getLong(3)
          val _tmpPosition: Int
          _tmpPosition = _cursor.getInt(4)
          val _tmpWorkoutId: Long
          _tmpWorkoutId = _cursor.getLong(5)
          // The four join-table columns form the inner join object, which is wrapped together with
          // the completion time and activity type from the view.
          _tmpJoin = TrainingPlanToWorkoutJoin(_tmpId, _tmpTrainingPlanId, _tmpPosition, _tmpWorkoutId)
          _item_1 = TrainingPlanToWorkoutJoinWithCompletionDatabaseView(_tmp, _tmpJoin,
              _tmpWorkoutActivityType)
          // Appends to the caller's list, so the caller sees the joins without any return value.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // The members TrainingPlanDao declares, run on the tables and columns the delegate creates.
  private fun readPlan(c: Cursor): TrainingPlanEntity = TrainingPlanEntity(c.long("id"), c.string("name"), c.string("system_name"),
      c.string("description"), __stringListConverter.stringToList(c.stringOrNull("activity_types")) ?: emptyList(),
      c.stringOrNull("preview"), c.int("workout_count"), c.string("category"), c.longOrNull("category_id"), c.int("position"))

  /**
   * Suspend read of every plan by position, mapped through readPlan. Unlike the index-based
   * readers above, readPlan turns a null activity list into an empty list instead of throwing.
   */
  override suspend fun getAllPlans(): List<TrainingPlanEntity> =
      __db.queryAll("SELECT * FROM training_plans ORDER BY position") { readPlan(it) }

  /**
   * Emits the full list again on each change to the tables in TABLES.
   */
  override fun observeAllPlans(): Flow<List<TrainingPlanEntity>> =
      __db.observeAll(TABLES, "SELECT * FROM training_plans ORDER BY position") { readPlan(it) }

  /**
   * mapNotNull drops empty results, so nothing is emitted while the plan is missing and the flow
   * waits until the row exists.
   */
  override fun observePlanById(planId: Long): Flow<TrainingPlanEntity> =
      __db.observeAll(TABLES, "SELECT * FROM training_plans WHERE id = ?", planId) { readPlan(it) }.mapNotNull { it.firstOrNull() }

  /**
   * Adds one placeholder per id: three ids give IN (?,?,?), with the ids spread in order as the
   * bind values.
   */
  override fun observePlansByIds(ids: List<Long>): Flow<List<TrainingPlanEntity>> {
    val _sql = StringBuilder("SELECT * FROM training_plans WHERE id IN (")
    appendPlaceholders(_sql, ids.size)
    _sql.append(")")
    return __db.observeAll(TABLES, _sql.toString(), *ids.toTypedArray()) { readPlan(it) }
  }

  /**
   * Light id and position pairs for every plan, in no defined order.
   */
  override fun observeAllPlanIdsWithPositions(): Flow<List<TrainingPlanIdWithPositionProjection>> =
      __db.observeAll(TABLES, "SELECT id, position FROM training_plans") { TrainingPlanIdWithPositionProjection(it.long("id"), it.int("position")) }

  /**
   * Finds another plan at the same position. IS NOT treats NULL as a value, so it excludes the
   * plan with planId itself. It emits null when no such plan exists, unlike observePlanById.
   */
  override fun observePlanByPosition(position: Int, planId: Long): Flow<TrainingPlanEntity?> =
      __db.observeAll(TABLES, "SELECT * FROM training_plans WHERE position = ? AND id IS NOT ? LIMIT 1", position, planId) { readPlan(it) }.map { it.firstOrNull() }

  /**
   * Gives null when no row has this id or its position is NULL; otherwise it gives the stored
   * position.
   */
  override suspend fun getTrainingPlanPosition(planId: Long): Int? =
      __db.queryAll("SELECT position FROM training_plans WHERE id = ?", planId) { if (it.isNull(0)) null else it.getInt(0) }.firstOrNull()

  /**
   * Emits the plan named by active_training_plan_id in the first users row, with its joins, or
   * null when there is no such plan. users is in the table list, so a change of active plan makes
   * the flow emit again.
   */
  override fun observeActivePlanWithJoins(): Flow<TrainingPlanWithWorkoutJoinsProjection?> =
      CoroutinesRoom.createFlow(__db, true,
          arrayOf("training_plan_to_workout_join_with_completion_view", "training_plans", "users"),
          Callable<TrainingPlanWithWorkoutJoinsProjection?> {
        // Reading the plan and its joins in one transaction keeps both from the same database
        // state.
        __db.runInTransaction(Callable<TrainingPlanWithWorkoutJoinsProjection?> {
          val _statement = RoomSQLiteQuery.acquire("SELECT * FROM training_plans WHERE id = " +
              "(SELECT active_training_plan_id FROM users LIMIT 1) LIMIT 1", 0)
          val _cursor: Cursor = query(__db, _statement, false)
          // The statement is built on each run, so it is released right after use instead of in a
          // finalize.
          val _plan = try {
            if (_cursor.moveToFirst()) readPlan(_cursor) else null
          } finally {
            _cursor.close()
            _statement.release()
          }
          _plan?.let { plan ->
            val _joins = LongSparseArray<ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>>()
            // The single key is put before loading, so the get below finds the list even when the
            // plan has no joins.
            _joins.put(plan.id, ArrayList())
            loadWorkoutJoins(_joins)
            TrainingPlanWithWorkoutJoinsProjection().also {
              it.plan = plan
              it.workoutJoins = _joins.get(plan.id)!!
            }
          }
        })
      })

  /**
   * Removes every join-table row for this plan; the plan row itself is not touched here.
   */
  override suspend fun deleteJoinsForPlan(planId: Long) {
    __db.executeUpdate("DELETE FROM training_plan_to_workout_join WHERE training_plan_id = ?", planId)
  }

  private companion object {
    /**
     * The tables whose changes make the observeAll flows run again; only training_plans is listed.
     */
    val TABLES: Array<String> = arrayOf("training_plans")
  }
}
