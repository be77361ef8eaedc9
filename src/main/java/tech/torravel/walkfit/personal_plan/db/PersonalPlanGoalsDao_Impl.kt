/*
 * Reads and writes rows of the personal_plan_goals table through Room, mapping each row to a
 * PersonalPlanGoalsEntity made of a start_date string, four integer columns and a goal_type
 * string. Three statement adapters are built once in init: an ignore-on-conflict insert, a
 * replace-on-conflict insert and an update matched on start_date. Each write method runs one
 * adapter inside a transaction through CoroutinesRoom. Read methods either run once as suspend
 * calls or return a Flow that Room re-runs whenever personal_plan_goals changes. Every read
 * matches or orders on start_date and yields one entity or value, or null when no row qualifies.
 */
package tech.torravel.walkfit.personal_plan.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

/**
 * Takes the database by constructor and builds all statement adapters against it, so one instance
 * serves reads and writes on a single database.
 */
public class PersonalPlanGoalsDao_Impl(
  database: PersistenceDatabase_Impl,
) : PersonalPlanGoalsDao() {
  /**
   * Used both to open transactions for writes and to run cursor queries for reads. Each adapter
   * below is bound to this same instance.
   */
  private val database: PersistenceDatabase_Impl

  /**
   * Compiles the INSERT OR IGNORE statement. An insert whose key already exists leaves the stored
   * row as it is.
   */
  private val insertIgnoreAdapter: EntityInsertionAdapter<PersonalPlanGoalsEntity>

  /**
   * Compiles the INSERT OR REPLACE statement. An insert whose key already exists deletes the old
   * row and writes the new one.
   */
  private val insertReplaceAdapter: EntityInsertionAdapter<PersonalPlanGoalsEntity>

  /**
   * Compiles the UPDATE statement whose WHERE clause matches on start_date.
   */
  private val updateAdapter: EntityDeletionOrUpdateAdapter<PersonalPlanGoalsEntity>

  init {
    this.database = database
    // The bind order must follow the column list in createQuery: start_date, calories, distance,
    // steps, time, goal_type map to placeholders 1 through 6.
    this.insertIgnoreAdapter = object : EntityInsertionAdapter<PersonalPlanGoalsEntity>(database) {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `personal_plan_goals` (`start_date`,`calories`,`distance`,`steps`,`time`,`goal_type`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: PersonalPlanGoalsEntity) {
        statement.bindString(1, entity.startDate)
        // The Int fields are widened to Long because SQLite statements bind integers only as
        // 64-bit values. Every Int fits, so no value is lost.
        statement.bindLong(2, entity.calories.toLong())
        statement.bindLong(3, entity.distance.toLong())
        statement.bindLong(4, entity.steps.toLong())
        statement.bindLong(5, entity.time.toLong())
        statement.bindString(6, entity.goalType)
      }
    }
    // Same column list and bind order as the ignore adapter. Only the conflict clause differs, so
    // changes to one binder must be copied to the other.
    this.insertReplaceAdapter = object : EntityInsertionAdapter<PersonalPlanGoalsEntity>(database) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `personal_plan_goals` (`start_date`,`calories`,`distance`,`steps`,`time`,`goal_type`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: PersonalPlanGoalsEntity) {
        statement.bindString(1, entity.startDate)
        statement.bindLong(2, entity.calories.toLong())
        statement.bindLong(3, entity.distance.toLong())
        statement.bindLong(4, entity.steps.toLong())
        statement.bindLong(5, entity.time.toLong())
        statement.bindString(6, entity.goalType)
      }
    }
    // Placeholders 1 to 6 set the columns and placeholder 7 selects the row. Both take
    // entity.startDate, so the update rewrites a row under its own key and cannot move it to a new
    // start_date.
    this.updateAdapter = object : EntityDeletionOrUpdateAdapter<PersonalPlanGoalsEntity>(database) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `personal_plan_goals` SET `start_date` = ?,`calories` = ?,`distance` = ?,`steps` = ?,`time` = ?,`goal_type` = ? WHERE `start_date` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: PersonalPlanGoalsEntity) {
        statement.bindString(1, entity.startDate)
        statement.bindLong(2, entity.calories.toLong())
        statement.bindLong(3, entity.distance.toLong())
        statement.bindLong(4, entity.steps.toLong())
        statement.bindLong(5, entity.time.toLong())
        statement.bindString(6, entity.goalType)
        // A row whose start_date does not match any stored row is simply not updated. The
        // affected-row count returned by handle is discarded by the callers below.
        statement.bindString(7, entity.startDate)
      }
    }
  }

  /**
   * The true flag asks CoroutinesRoom to run the callable in a transaction context. The explicit
   * begin/setSuccessful/end inside then commits the single insert or rolls it back if it throws.
   */
  public suspend fun insertIgnore(entity: PersonalPlanGoalsEntity): Long =
      CoroutinesRoom.execute(database, true, object : Callable<Long> {
    public override fun call(): Long {
      database.beginTransaction()
      try {
        // The adapter's insertAndReturnId returns the new rowid. When the IGNORE clause skips the
        // row, it returns -1 instead of the id of the existing row.
        val _result: Long = insertIgnoreAdapter.insertAndReturnId(entity)
        database.setTransactionSuccessful()
        return _result
      } finally {
        // Runs whether or not the insert threw. Without setTransactionSuccessful before it,
        // endTransaction rolls the work back.
        database.endTransaction()
      }
    }
  })

  /**
   * All rows go in under one transaction, so either every non-conflicting row is committed or none
   * is.
   */
  public suspend fun insertIgnoreAll(list: List<PersonalPlanGoalsEntity>): List<Long> =
      CoroutinesRoom.execute(database, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      database.beginTransaction()
      try {
        // The returned list has one id per input entity in input order, with -1 for each entity
        // skipped by IGNORE. An empty input gives an empty list.
        val _result: List<Long> = insertIgnoreAdapter.insertAndReturnIdsList(list)
        database.setTransactionSuccessful()
        return _result
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * Unlike insertIgnore, a conflicting start_date replaces the existing row. The returned id is
   * that of the freshly written row.
   */
  public override suspend fun insert(entity: PersonalPlanGoalsEntity): Long =
      CoroutinesRoom.execute(database, true, object : Callable<Long> {
    public override fun call(): Long {
      database.beginTransaction()
      try {
        // REPLACE deletes the conflicting row before inserting, so every column of the old row is
        // overwritten with this entity's values.
        val _result: Long = insertReplaceAdapter.insertAndReturnId(entity)
        database.setTransactionSuccessful()
        return _result
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * Replace-on-conflict batch insert in one transaction. A duplicate start_date inside the same
   * list leaves the later entity stored.
   */
  public override suspend fun insertAll(list: List<PersonalPlanGoalsEntity>): List<Long> =
      CoroutinesRoom.execute(database, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      database.beginTransaction()
      try {
        val _result: List<Long> = insertReplaceAdapter.insertAndReturnIdsList(list)
        database.setTransactionSuccessful()
        return _result
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * Returns nothing, so a caller cannot tell whether any row matched. Use getByStartDate first if
   * that matters.
   */
  public override suspend fun update(entity: PersonalPlanGoalsEntity): Unit {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      public override fun call() {
        database.beginTransaction()
        try {
          // The OR ABORT clause makes a constraint failure throw. The finally block then ends the
          // transaction without marking it successful, which rolls it back.
          updateAdapter.handle(entity)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    })
  }

  /**
   * Each entity is updated by its own start_date within one transaction. A failure on any entity
   * rolls back the updates already applied from the list.
   */
  public override suspend fun updateAll(list: ArrayList<PersonalPlanGoalsEntity>): Unit {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      public override fun call() {
        database.beginTransaction()
        try {
          // handleMultiple binds and executes the same compiled statement once per element, in
          // list order.
          updateAdapter.handleMultiple(list)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the row with the greatest start_date, or null for an empty table. Ordering is by
   * string comparison, so it matches chronological order only when every start_date uses the same
   * fixed-width, most-significant-first format.
   */
  public override suspend fun getLast(): PersonalPlanGoalsEntity? {
    val _sql: String =
        "SELECT `personal_plan_goals`.`start_date` AS `start_date`, `personal_plan_goals`.`calories` AS `calories`, `personal_plan_goals`.`distance` AS `distance`, `personal_plan_goals`.`steps` AS `steps`, `personal_plan_goals`.`time` AS `time`, `personal_plan_goals`.`goal_type` AS `goal_type` FROM personal_plan_goals ORDER BY start_date DESC LIMIT 1"
    // Taken from Room's statement pool with zero bind arguments. It must be released exactly once
    // after use, which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passed to CoroutinesRoom so cancelling the calling coroutine can cancel the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<PersonalPlanGoalsEntity?> {
      public override fun call(): PersonalPlanGoalsEntity? {
        // The false flag means no cancellation signal is attached at this level. Cancellation is
        // handled by the coroutine-level signal above.
        val _cursor: Cursor = query(database, _statement, false)
        try {
          val _result: PersonalPlanGoalsEntity?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            // Fixed indices are valid because the SELECT lists the six columns explicitly in this
            // order. Reordering the SELECT requires changing these indices too.
            _tmpStartDate = _cursor.getString(0)
            val _tmpCurrentCalories: Int
            _tmpCurrentCalories = _cursor.getInt(1)
            val _tmpCurrentDistance: Int
            _tmpCurrentDistance = _cursor.getInt(2)
            val _tmpCurrentSteps: Int
            _tmpCurrentSteps = _cursor.getInt(3)
            val _tmpCurrentTime: Int
            _tmpCurrentTime = _cursor.getInt(4)
            val _tmpGoalType: String
            _tmpGoalType = _cursor.getString(5)
            // Named arguments make the constructor call independent of the entity's parameter
            // order. The column reads above still depend on the SELECT order.
            _result = PersonalPlanGoalsEntity(
                startDate = _tmpStartDate,
                calories = _tmpCurrentCalories,
                goalType = _tmpGoalType,
                distance = _tmpCurrentDistance,
                steps = _tmpCurrentSteps,
                time = _tmpCurrentTime
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Returns the statement to the pool only after the cursor is closed. It must not be
          // touched after this point.
          _statement.release()
        }
      }
    })
  }

  /**
   * Same query as getLast, but as a Flow that re-runs the query whenever Room reports a write to
   * personal_plan_goals. It first emits the current result, including null for an empty table.
   */
  public override fun observeLast(): Flow<PersonalPlanGoalsEntity?> {
    val _sql: String =
        "SELECT `personal_plan_goals`.`start_date` AS `start_date`, `personal_plan_goals`.`calories` AS `calories`, `personal_plan_goals`.`distance` AS `distance`, `personal_plan_goals`.`steps` AS `steps`, `personal_plan_goals`.`time` AS `time`, `personal_plan_goals`.`goal_type` AS `goal_type` FROM personal_plan_goals ORDER BY start_date DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The array lists the tables whose invalidation triggers a re-query. A query that later joins
    // another table must add it here or its changes go unnoticed.
    return CoroutinesRoom.createFlow(database, false, arrayOf("personal_plan_goals"), object :
        Callable<PersonalPlanGoalsEntity?> {
      public override fun call(): PersonalPlanGoalsEntity? {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          val _result: PersonalPlanGoalsEntity?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(0)
            val _tmpCurrentCalories: Int
            _tmpCurrentCalories = _cursor.getInt(1)
            val _tmpCurrentDistance: Int
            _tmpCurrentDistance = _cursor.getInt(2)
            val _tmpCurrentSteps: Int
            _tmpCurrentSteps = _cursor.getInt(3)
            val _tmpCurrentTime: Int
            _tmpCurrentTime = _cursor.getInt(4)
            val _tmpGoalType: String
            _tmpGoalType = _cursor.getString(5)
            _result = PersonalPlanGoalsEntity(
                startDate = _tmpStartDate,
                calories = _tmpCurrentCalories,
                goalType = _tmpGoalType,
                distance = _tmpCurrentDistance,
                steps = _tmpCurrentSteps,
                time = _tmpCurrentTime
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed per emission. The statement is re-executed on every
          // invalidation, so it stays acquired for the Flow's lifetime.
          _cursor.close()
        }
      }

      // Releases the shared statement when the callable object is garbage-collected, since there
      // is no fixed last run after which release could be called.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the row with the greatest start_date not after the given one. For stored keys "01",
   * "05" and "09", an argument of "07" yields "05", "05" yields "05", and "00" yields null.
   */
  public override suspend fun getNearest(startDate: String): PersonalPlanGoalsEntity? {
    val _sql: String =
        "SELECT * FROM personal_plan_goals WHERE start_date <= ? ORDER by start_date DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<PersonalPlanGoalsEntity?> {
      public override fun call(): PersonalPlanGoalsEntity? {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          // SELECT * does not fix column order in the query text, so each index is looked up by
          // name. A missing column throws here instead of reading the wrong field.
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfCurrentCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _cursorIndexOfCurrentDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfCurrentSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _cursorIndexOfCurrentTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfGoalType: Int = getColumnIndexOrThrow(_cursor, "goal_type")
          val _result: PersonalPlanGoalsEntity?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpCurrentCalories: Int
            _tmpCurrentCalories = _cursor.getInt(_cursorIndexOfCurrentCalories)
            val _tmpCurrentDistance: Int
            _tmpCurrentDistance = _cursor.getInt(_cursorIndexOfCurrentDistance)
            val _tmpCurrentSteps: Int
            _tmpCurrentSteps = _cursor.getInt(_cursorIndexOfCurrentSteps)
            val _tmpCurrentTime: Int
            _tmpCurrentTime = _cursor.getInt(_cursorIndexOfCurrentTime)
            val _tmpGoalType: String
            _tmpGoalType = _cursor.getString(_cursorIndexOfGoalType)
            _result = PersonalPlanGoalsEntity(
                startDate = _tmpStartDate,
                calories = _tmpCurrentCalories,
                goalType = _tmpGoalType,
                distance = _tmpCurrentDistance,
                steps = _tmpCurrentSteps,
                time = _tmpCurrentTime
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released in the same finally as the cursor close, so the pooled statement returns even
          // when mapping throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow version of getNearest. The bound startDate is fixed for the Flow's lifetime, so a new
   * cutoff needs a new call.
   */
  public override fun observeNearest(startDate: String): Flow<PersonalPlanGoalsEntity?> {
    val _sql: String =
        "SELECT * FROM personal_plan_goals WHERE start_date <= ? ORDER by start_date DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    return CoroutinesRoom.createFlow(database, false, arrayOf("personal_plan_goals"), object :
        Callable<PersonalPlanGoalsEntity?> {
      public override fun call(): PersonalPlanGoalsEntity? {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfCurrentCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _cursorIndexOfCurrentDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfCurrentSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _cursorIndexOfCurrentTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfGoalType: Int = getColumnIndexOrThrow(_cursor, "goal_type")
          val _result: PersonalPlanGoalsEntity?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpCurrentCalories: Int
            _tmpCurrentCalories = _cursor.getInt(_cursorIndexOfCurrentCalories)
            val _tmpCurrentDistance: Int
            _tmpCurrentDistance = _cursor.getInt(_cursorIndexOfCurrentDistance)
            val _tmpCurrentSteps: Int
            _tmpCurrentSteps = _cursor.getInt(_cursorIndexOfCurrentSteps)
            val _tmpCurrentTime: Int
            _tmpCurrentTime = _cursor.getInt(_cursorIndexOfCurrentTime)
            val _tmpGoalType: String
            _tmpGoalType = _cursor.getString(_cursorIndexOfGoalType)
            _result = PersonalPlanGoalsEntity(
                startDate = _tmpStartDate,
                calories = _tmpCurrentCalories,
                goalType = _tmpGoalType,
                distance = _tmpCurrentDistance,
                steps = _tmpCurrentSteps,
                time = _tmpCurrentTime
            )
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
   * Reads only the steps column of the same nearest row that getNearest would pick. This avoids
   * building a full entity.
   */
  public override suspend fun getNearestSteps(startDate: String): Int? {
    val _sql: String =
        "SELECT steps FROM personal_plan_goals WHERE start_date <= ? ORDER by start_date DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            // Gives null both for a stored NULL and, through the else branch below, for no
            // qualifying row. Callers cannot tell the two cases apart.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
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
   * Exact-match lookup on start_date. LIMIT 1 means at most one row is read even if several shared
   * a start_date.
   */
  public override suspend fun getByStartDate(startDate: String): PersonalPlanGoalsEntity? {
    // The argument must use the same string format as stored keys. Unlike getNearest, a
    // differently formatted but equal date will not match.
    val _sql: String = "SELECT * FROM personal_plan_goals WHERE start_date = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<PersonalPlanGoalsEntity?> {
      public override fun call(): PersonalPlanGoalsEntity? {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfCurrentCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _cursorIndexOfCurrentDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfCurrentSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _cursorIndexOfCurrentTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfGoalType: Int = getColumnIndexOrThrow(_cursor, "goal_type")
          val _result: PersonalPlanGoalsEntity?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpCurrentCalories: Int
            _tmpCurrentCalories = _cursor.getInt(_cursorIndexOfCurrentCalories)
            val _tmpCurrentDistance: Int
            _tmpCurrentDistance = _cursor.getInt(_cursorIndexOfCurrentDistance)
            val _tmpCurrentSteps: Int
            _tmpCurrentSteps = _cursor.getInt(_cursorIndexOfCurrentSteps)
            val _tmpCurrentTime: Int
            _tmpCurrentTime = _cursor.getInt(_cursorIndexOfCurrentTime)
            val _tmpGoalType: String
            _tmpGoalType = _cursor.getString(_cursorIndexOfGoalType)
            _result = PersonalPlanGoalsEntity(
                startDate = _tmpStartDate,
                calories = _tmpCurrentCalories,
                goalType = _tmpGoalType,
                distance = _tmpCurrentDistance,
                steps = _tmpCurrentSteps,
                time = _tmpCurrentTime
            )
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
   * Flow form of getByStartDate. It emits null while no row has this start_date and emits the row
   * once an insert creates it.
   */
  public override fun observeByStartDate(startDate: String): Flow<PersonalPlanGoalsEntity?> {
    // This query has no LIMIT, but the mapping below reads only the cursor's first row, so at most
    // one entity is emitted per run.
    val _sql: String = "SELECT * FROM personal_plan_goals WHERE start_date = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    return CoroutinesRoom.createFlow(database, false, arrayOf("personal_plan_goals"), object :
        Callable<PersonalPlanGoalsEntity?> {
      public override fun call(): PersonalPlanGoalsEntity? {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfCurrentCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
          val _cursorIndexOfCurrentDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfCurrentSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
          val _cursorIndexOfCurrentTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfGoalType: Int = getColumnIndexOrThrow(_cursor, "goal_type")
          val _result: PersonalPlanGoalsEntity?
          if (_cursor.moveToFirst()) {
            val _tmpStartDate: String
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            val _tmpCurrentCalories: Int
            _tmpCurrentCalories = _cursor.getInt(_cursorIndexOfCurrentCalories)
            val _tmpCurrentDistance: Int
            _tmpCurrentDistance = _cursor.getInt(_cursorIndexOfCurrentDistance)
            val _tmpCurrentSteps: Int
            _tmpCurrentSteps = _cursor.getInt(_cursorIndexOfCurrentSteps)
            val _tmpCurrentTime: Int
            _tmpCurrentTime = _cursor.getInt(_cursorIndexOfCurrentTime)
            val _tmpGoalType: String
            _tmpGoalType = _cursor.getString(_cursorIndexOfGoalType)
            _result = PersonalPlanGoalsEntity(
                startDate = _tmpStartDate,
                calories = _tmpCurrentCalories,
                goalType = _tmpGoalType,
                distance = _tmpCurrentDistance,
                steps = _tmpCurrentSteps,
                time = _tmpCurrentTime
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Same release-on-collection scheme as observeLast, for this Flow's statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Holds constants for this class only. It has no instance state and is shared by all instances.
   */
  public companion object {
    private const val UNSET_VALUE: Int = 0
  }
}
