/*
 * Turns HistoryActivityDao calls into SQLite statements. Writes go through Room's adapters or
 * compiled statements inside the transaction that write opens. One-shot reads go through once.
 * Observed reads go through observe, which re-runs a kept statement whenever Room reports a change
 * to the listed tables. Queries come from statement, which binds its string arguments from
 * position 1, and readAll walks and closes each cursor. Rows for the paged and limited lists come
 * from readListInfo, and fillGpsPoints then adds their GPS points with one extra query. The paging
 * factories wrap a kept statement in LimitOffsetDataSource.
 */
package tech.torravel.walkfit.data.history.activities.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

/**
 * Runs the SQL of each HistoryActivityDao query on history_activity and history_activity_view,
 * the names PersistenceDatabaseDelegate creates. Every read of the view goes through readView,
 * which maps one cursor row to HistoryActivityDatabaseView.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class HistoryActivityDao_Impl(
  private val __db: PersistenceDatabase_Impl,
) : HistoryActivityDao() {
  /**
   * INSERT OR IGNORE leaves an existing row untouched when the new one conflicts with it, rather
   * than failing.
   */
  private val __insertAdapterOfHistoryActivityEntity: EntityInsertionAdapter<HistoryActivityEntity> =
      object : EntityInsertionAdapter<HistoryActivityEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `history_activity` (`id`,`type`,`created_at_utc`,`name`,`distance`,`calories`,`steps`,`time`,`difficulty`,`like`,`goal_type`,`goal`,`synced`,`is_steps_estimated`,`workout_position`,`workout_plan_id`,`workout_id`,`workout_is_treadmill_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryActivityEntity) {
      bindEntity(statement, entity)
    }
  }

  private val __updateAdapterOfHistoryActivityEntity: EntityDeletionOrUpdateAdapter<HistoryActivityEntity> =
      object : EntityDeletionOrUpdateAdapter<HistoryActivityEntity>(__db) {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `history_activity` SET `id` = ?,`type` = ?,`created_at_utc` = ?,`name` = ?,`distance` = ?,`calories` = ?,`steps` = ?,`time` = ?,`difficulty` = ?,`like` = ?,`goal_type` = ?,`goal` = ?,`synced` = ?,`is_steps_estimated` = ?,`workout_position` = ?,`workout_plan_id` = ?,`workout_id` = ?,`workout_is_treadmill_enabled` = ? WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryActivityEntity) {
      bindEntity(statement, entity)
      // Parameter 19 is the WHERE key and holds the same id bound to parameter 1, so update never
      // changes a row's id; markSynced does that.
      statement.bindString(19, entity.id)
    }
  }

  // Parameters 1 to 18 follow the column order of both statements above.
  private fun bindEntity(statement: SupportSQLiteStatement, entity: HistoryActivityEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.type)
    statement.bindString(3, entity.createdAtUTC)
    statement.bindString(4, entity.name)
    statement.bindDouble(5, entity.distance)
    statement.bindDouble(6, entity.calories)
    statement.bindLong(7, entity.steps.toLong())
    statement.bindLong(8, entity.timeMillis)
    bindNullableString(statement, 9, entity.difficulty)
    bindNullableBoolean(statement, 10, entity.like)
    bindNullableString(statement, 11, entity.goalType)
    val _goal: Double? = entity.goal
    if (_goal == null) statement.bindNull(12) else statement.bindDouble(12, _goal)
    // Booleans are stored as 1 or 0; getNotSyncedActivityIds selects on the 0.
    statement.bindLong(13, if (entity.isSynced) 1L else 0L)
    bindNullableBoolean(statement, 14, entity.isStepsEstimated)
    val _workout: HistoryActivityEntity.WorkoutInfo? = entity.workout
    // No workout writes NULL into all four workout columns, which readView turns back into a null
    // workout.
    if (_workout == null) {
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
    } else {
      // workoutPosition is widened from Int here, and readView narrows it back with toInt.
      statement.bindLong(15, _workout.workoutPosition.toLong())
      statement.bindLong(16, _workout.trainingPlanId)
      statement.bindLong(17, _workout.workoutId)
      statement.bindLong(18, if (_workout.isTreadmillEnabled) 1L else 0L)
    }
  }

  private fun bindNullableString(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
  }

  /**
   * Nullable booleans keep three states: NULL, 0 or 1.
   */
  private fun bindNullableBoolean(statement: SupportSQLiteStatement, index: Int, value: Boolean?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, if (value) 1L else 0L)
  }

  /**
   * Commits only when block returns. If block throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back every change made in block.
   */
  private fun <T> write(block: () -> T): T {
    __db.beginTransaction()
    try {
      val _result: T = block()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The result is the inserted row id; a row skipped by the ignore clause yields -1.
   */
  public override suspend fun insert(obj: HistoryActivityEntity): Long =
      CoroutinesRoom.execute(__db, true, Callable<Long> { write { __insertAdapterOfHistoryActivityEntity.insertAndReturnId(obj) } })

  /**
   * Gives one id per entity, in input order, with -1 for each skipped entity.
   */
  public override suspend fun insertAll(obj: List<HistoryActivityEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, Callable<List<Long>> { write { __insertAdapterOfHistoryActivityEntity.insertAndReturnIdsList(obj) } })

  /**
   * UPDATE OR ABORT makes a constraint conflict throw, and write then rolls the update back. An
   * entity whose id matches no row changes nothing.
   */
  public override suspend fun update(obj: HistoryActivityEntity): Unit =
      CoroutinesRoom.execute(__db, true, Callable<Unit> { write { __updateAdapterOfHistoryActivityEntity.handle(obj) } })

  /**
   * All entities are updated in one transaction, so one failure undoes the others.
   */
  public override suspend fun updateAll(obj: ArrayList<HistoryActivityEntity>): Unit =
      CoroutinesRoom.execute(__db, true, Callable<Unit> { write { __updateAdapterOfHistoryActivityEntity.handleMultiple(obj) } })

  // Column indices are looked up by name, so SELECT * keeps working if the view's column order
  // changes. The embedded workout stays null only when all its columns are null.
  private fun readView(_cursor: Cursor): HistoryActivityDatabaseView {
    fun idx(name: String): Int = getColumnIndexOrThrow(_cursor, name)
    // SQL NULL becomes Kotlin null rather than the 0 that getLong would give.
    fun nullableLong(name: String): Long? = idx(name).let { if (_cursor.isNull(it)) null else _cursor.getLong(it) }
    val _workoutPosition: Long? = nullableLong("workout_position")
    val _trainingPlanId: Long? = nullableLong("workout_plan_id")
    val _workoutId: Long? = nullableLong("workout_id")
    val _isTreadmillEnabled: Long? = nullableLong("workout_is_treadmill_enabled")
    // Example: with only workout_id 5 set, the result is WorkoutInfo(0, 0, 5, false); missing
    // parts default to 0 and false.
    val _workout: HistoryActivityEntity.WorkoutInfo? =
        if (_workoutPosition == null && _trainingPlanId == null && _workoutId == null && _isTreadmillEnabled == null) null
        else HistoryActivityEntity.WorkoutInfo((_workoutPosition ?: 0L).toInt(), _trainingPlanId ?: 0L, _workoutId ?: 0L, (_isTreadmillEnabled ?: 0L) != 0L)
    val _activity = HistoryActivityEntity(
        _cursor.getString(idx("id")),
        _cursor.getString(idx("type")),
        _cursor.getString(idx("created_at_utc")),
        _cursor.getString(idx("name")),
        _cursor.getDouble(idx("distance")),
        _cursor.getDouble(idx("calories")),
        _cursor.getInt(idx("steps")),
        _cursor.getLong(idx("time")),
        idx("difficulty").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
        nullableLong("like")?.let { it != 0L },
        idx("goal_type").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
        idx("goal").let { if (_cursor.isNull(it)) null else _cursor.getDouble(it) },
        _workout,
        _cursor.getInt(idx("synced")) != 0,
        nullableLong("is_steps_estimated")?.let { it != 0L },
    )
    // Beside the entity, the view supplies created_at and the nullable workout type and name.
    return HistoryActivityDatabaseView(
        _activity,
        _cursor.getString(idx("created_at")),
        idx("workout_activity_type").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
        idx("workout_name").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
    )
  }

  /**
   * The cursor is closed even when row throws. release returns the query to Room's shared pool, so
   * it is true only where the statement will not run again.
   */
  private fun <T> readAll(_statement: RoomSQLiteQuery, release: Boolean, row: (Cursor) -> T): List<T> {
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: ArrayList<T> = ArrayList<T>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(row(_cursor))
      }
      return _result
    } finally {
      _cursor.close()
      if (release) _statement.release()
    }
  }

  /**
   * Bind positions start at 1 in SQLite, hence index + 1; every arg is bound as text.
   */
  private fun statement(_sql: String, vararg args: String): RoomSQLiteQuery {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, args.size)
    args.forEachIndexed { index, arg -> _statement.bindString(index + 1, arg) }
    return _statement
  }

  // The flow re-runs the query on every change to the listed tables; the statement is kept for
  // those re-runs.
  private fun <T> observe(_statement: RoomSQLiteQuery, read: () -> T): Flow<T> =
      CoroutinesRoom.createFlow(__db, true, arrayOf("history_activity", "history_activity_view"), Callable<T> { read() })

  /**
   * Runs outside a transaction. The cancellation signal lets Room cancel the query if the calling
   * coroutine is cancelled.
   */
  private suspend fun <T> once(_statement: RoomSQLiteQuery, read: () -> T): T {
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<T> { read() })
  }

  /**
   * The statement is built once and re-run by the flow, so readAll must not release it.
   */
  private fun observeViews(_sql: String, vararg args: String): Flow<List<HistoryActivityDatabaseView>> {
    val _statement: RoomSQLiteQuery = statement(_sql, *args)
    return observe(_statement) { readAll(_statement, false) { readView(it) } }
  }

  /**
   * month must have the form YYYY-MM to equal strftime('%Y-%m', created_at); results come newest
   * first.
   */
  public override fun getActivitiesForMonth(month: String): Flow<List<HistoryActivityDatabaseView>> =
      observeViews("SELECT * FROM history_activity_view WHERE strftime('%Y-%m', created_at) = ? ORDER BY created_at DESC", month)

  public override suspend fun getActivityOnce(id: String): HistoryActivityDatabaseView? {
    val _statement: RoomSQLiteQuery = statement("SELECT * FROM history_activity_view WHERE id = ?", id)
    // Released after its single run; no matching row gives null.
    return once(_statement) { readAll(_statement, true) { readView(it) }.firstOrNull() }
  }

  // A null list binds one NULL, so ":types IS NULL" holds and the IN test matches nothing.
  public override fun searchActivities(
    query: String,
    dateFilter: String,
    types: ArrayList<String>?,
    workoutIds: ArrayList<Long>?,
    isWorkoutsOnly: Boolean,
  ): Flow<List<HistoryActivityDatabaseView>?> {
    // Each list fills two placeholder groups, so a null list still needs one placeholder in each
    // group for its NULL.
    val _typesSize: Int = types?.size ?: 1
    val _workoutIdsSize: Int = workoutIds?.size ?: 1
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n        SELECT * FROM history_activity_view\n        WHERE (COALESCE(")
    // appendPlaceholders writes that many comma-separated question marks.
    appendPlaceholders(_stringBuilder, _typesSize)
    _stringBuilder.append(", NULL) IS NULL OR type IN (")
    appendPlaceholders(_stringBuilder, _typesSize)
    _stringBuilder.append("))\n        AND created_at >= ?\n        AND (? = 0 OR workout_plan_id IS NOT NULL)\n        AND (COALESCE(")
    appendPlaceholders(_stringBuilder, _workoutIdsSize)
    _stringBuilder.append(", NULL) IS NULL OR workout_id IN (")
    appendPlaceholders(_stringBuilder, _workoutIdsSize)
    _stringBuilder.append("))\n        AND name LIKE '%' || ? || '%' COLLATE NOCASE\n        ORDER BY created_at DESC\n        ")
    // Example: types of size 2 and null workoutIds give 2·2 + 2·1 + 3 = 9 parameters. They are
    // bound in the SQL's order: the two types twice, dateFilter, the workouts-only flag, NULL
    // twice, then query as the ninth.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 2 * _typesSize + 2 * _workoutIdsSize + 3)
    var _argIndex = 1
    // When types is given, COALESCE sees only non-null strings, so IS NULL fails and the IN list
    // decides.
    repeat(2) {
      if (types == null) {
        _statement.bindNull(_argIndex++)
      } else {
        for (_item: String in types) _statement.bindString(_argIndex++, _item)
      }
    }
    _statement.bindString(_argIndex++, dateFilter)
    // 0 turns the workout-plan test off; 1 keeps only rows that have a workout_plan_id.
    _statement.bindLong(_argIndex++, if (isWorkoutsOnly) 1L else 0L)
    repeat(2) {
      if (workoutIds == null) {
        _statement.bindNull(_argIndex++)
      } else {
        for (_item: Long in workoutIds) _statement.bindLong(_argIndex++, _item)
      }
    }
    // This is the last parameter, so the index is not advanced. The query is wrapped in % on both
    // sides, so an empty query matches any non-null name, and any % or _ in it act as wildcards.
    _statement.bindString(_argIndex, query)
    return observe(_statement) { readAll(_statement, false) { readView(it) } }
  }

  public override fun getAllActivities(): Flow<List<HistoryActivityDatabaseView>?> =
      observeViews("SELECT * FROM history_activity_view ORDER BY created_at DESC")

  public override fun getMonthSummaries(): Flow<List<HistoryActivityMonthSummaryProjection>> {
    // date(created_at, 'start of month') groups every activity under the first day of its month.
    // Each row gives that day, the number of activities and their summed distance, read by column
    // position.
    val _statement: RoomSQLiteQuery = statement("SELECT date(created_at, 'start of month') AS date, COUNT(*) AS count, SUM(distance) AS distance FROM history_activity_view GROUP BY date(created_at, 'start of month') ORDER BY date DESC")
    // Re-runs only when Room reports a change to history_activity_view.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("history_activity_view"), Callable<List<HistoryActivityMonthSummaryProjection>> {
      readAll(_statement, false) { HistoryActivityMonthSummaryProjection(it.getString(0), it.getInt(1), it.getDouble(2)) }
    })
  }

  public override fun getActivitiesPagingSource(): DataSource.Factory<Int, HistoryActivityDatabaseView> {
    // LimitOffsetDataSource loads pages of this ordered query by LIMIT and OFFSET and is
    // invalidated when history_activity_view changes. The factory then builds a new source from
    // the same kept statement.
    val _statement: RoomSQLiteQuery = statement("SELECT * FROM history_activity_view ORDER BY created_at DESC")
    return object : DataSource.Factory<Int, HistoryActivityDatabaseView>() {
      public override fun create(): LimitOffsetDataSource<HistoryActivityDatabaseView> =
          object : LimitOffsetDataSource<HistoryActivityDatabaseView>(__db, _statement, false, true, "history_activity_view") {
        protected override fun convertRows(cursor: Cursor): List<HistoryActivityDatabaseView> {
          val _result: ArrayList<HistoryActivityDatabaseView> = ArrayList(cursor.count)
          while (cursor.moveToNext()) _result.add(readView(cursor))
          return _result
        }
      }
    }
  }

  // One list row of history_activity_view; its GPS points are added by fillGpsPoints.
  private fun readListInfo(_cursor: Cursor): HistoryActivityListInfoProjection {
    fun idx(name: String): Int = getColumnIndexOrThrow(_cursor, name)
    fun nullableString(name: String): String? = idx(name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
    fun nullableLong(name: String): Long? = idx(name).let { if (_cursor.isNull(it)) null else _cursor.getLong(it) }
    // gpsPoints starts as an empty ArrayList that fillGpsPoints fills in place; a missing
    // treadmill flag reads as false.
    return HistoryActivityListInfoProjection(
        _cursor.getString(idx("id")),
        _cursor.getString(idx("type")),
        _cursor.getString(idx("created_at")),
        _cursor.getString(idx("name")),
        _cursor.getDouble(idx("distance")),
        _cursor.getDouble(idx("calories")),
        _cursor.getLong(idx("time")),
        nullableLong("workout_id"),
        ArrayList(),
        nullableString("workout_activity_type"),
        nullableString("workout_name"),
        (nullableLong("workout_is_treadmill_enabled") ?: 0L) != 0L,
        _cursor.getInt(idx("steps")),
        nullableLong("is_steps_estimated")?.let { it != 0L },
    )
  }

  // Reads the GPS points of all given rows with one query, the ids bound as parameters.
  private fun fillGpsPoints(rows: List<HistoryActivityListInfoProjection>): List<HistoryActivityListInfoProjection> {
    // With no rows there are no ids, so no query is run.
    if (rows.isEmpty()) return rows
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM history_gps WHERE activity_id IN (")
    appendPlaceholders(_stringBuilder, rows.size)
    _stringBuilder.append(")")
    val _statement: RoomSQLiteQuery = statement(_stringBuilder.toString(), *rows.map { it.id }.toTypedArray())
    // Each point is appended to the row with its activity_id; if ids repeat, only the last such
    // row gets the points. The query has no ORDER BY, so points arrive in the order SQLite returns
    // them.
    val byId = rows.associateBy { it.id }
    readAll(_statement, true) { _cursor ->
      HistoryGpsEntity(
          _cursor.getString(getColumnIndexOrThrow(_cursor, "activity_id")),
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "route_position")),
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "gps_point_position")),
          _cursor.getDouble(getColumnIndexOrThrow(_cursor, "latitude")),
          _cursor.getDouble(getColumnIndexOrThrow(_cursor, "longitude")),
          _cursor.getFloat(getColumnIndexOrThrow(_cursor, "speed")),
      )
    }.forEach { point -> byId[point.activityId]?.gpsPoints?.add(point) }
    // The same list is returned, its rows now holding their points.
    return rows
  }

  public override fun getActivityListInfoPagingSource(): DataSource.Factory<Int, HistoryActivityListInfoProjection> {
    val _statement: RoomSQLiteQuery = statement("SELECT * FROM history_activity_view ORDER BY created_at DESC")
    return object : DataSource.Factory<Int, HistoryActivityListInfoProjection>() {
      public override fun create(): LimitOffsetDataSource<HistoryActivityListInfoProjection> =
          object : LimitOffsetDataSource<HistoryActivityListInfoProjection>(__db, _statement, false, true, "history_activity_view", "history_gps") {
        protected override fun convertRows(cursor: Cursor): List<HistoryActivityListInfoProjection> {
          val _result: ArrayList<HistoryActivityListInfoProjection> = ArrayList(cursor.count)
          while (cursor.moveToNext()) _result.add(readListInfo(cursor))
          // Each page costs one extra query for its GPS points.
          return fillGpsPoints(_result)
        }
      }
    }
  }

  public override fun getActivityListInfoLimited(limit: Int): Flow<List<HistoryActivityListInfoProjection>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM history_activity_view ORDER BY created_at DESC LIMIT ?", 1)
    // SQLite treats a negative LIMIT as no limit, so a negative value returns every row.
    _statement.bindLong(1, limit.toLong())
    // Listening to history_gps as well re-runs the query when GPS points change.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("history_activity", "history_activity_view", "history_gps"), Callable<List<HistoryActivityListInfoProjection>> {
      fillGpsPoints(readAll(_statement, false) { readListInfo(it) })
    })
  }

  public override fun getLatestActivity(): Flow<HistoryActivityDatabaseView?> {
    val _statement: RoomSQLiteQuery = statement("SELECT * FROM history_activity_view ORDER BY created_at DESC LIMIT 1 ")
    // LIMIT 1 with firstOrNull emits null while there are no activities.
    return observe(_statement) { readAll(_statement, false) { readView(it) }.firstOrNull() }
  }

  public override fun getActivitiesFromDate(date: String): Flow<List<HistoryActivityDatabaseView>> =
      observeViews("SELECT * FROM history_activity_view WHERE created_at >= ? ORDER BY created_at DESC", date)

  public override fun getActivitiesForDay(date: String): Flow<List<HistoryActivityDatabaseView>> =
      observeViews("SELECT * FROM history_activity_view WHERE strftime('%Y-%m-%d', created_at) = strftime('%Y-%m-%d', ?) ORDER BY created_at DESC", date)

  /**
   * Compiles, binds and runs a write in a transaction. The statement is closed even when binding
   * or running throws, and the changed-row count is discarded.
   */
  private suspend fun execute(_sql: String, bind: (SupportSQLiteStatement) -> Unit) {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      try {
        bind(_stmt)
        write { _stmt.executeUpdateDelete() }
      } finally {
        _stmt.close()
      }
      Unit
    })
  }

  public override suspend fun setLike(id: String, like: Boolean?) =
      execute("UPDATE history_activity SET `like` = ? WHERE id = ?") {
        // A null like stores NULL, which clears the rating; setDifficulty does the same for
        // difficulty.
        bindNullableBoolean(it, 1, like)
        it.bindString(2, id)
      }

  public override suspend fun setDifficulty(id: String, difficulty: String?) =
      execute("UPDATE history_activity SET difficulty = ? WHERE id = ?") {
        bindNullableString(it, 1, difficulty)
        it.bindString(2, id)
      }

  public override fun getActivitiesByDateRange(startDate: String, endDate: String): Flow<List<HistoryActivityDatabaseView>> =
      observeViews("SELECT * FROM history_activity_view WHERE created_at BETWEEN ? AND ? ORDER BY created_at DESC", startDate, endDate)

  public override fun getActivitiesWithWorkouts(startDate: String, endDate: String): Flow<List<HistoryActivityDatabaseView>> =
      observeViews("SELECT * FROM history_activity_view WHERE workout_plan_id IS NOT NULL AND created_at_utc BETWEEN ? AND ? ORDER BY created_at DESC ", startDate, endDate)

  /**
   * There are no parameters, so the binder is empty; every row of history_activity is deleted.
   */
  public override suspend fun clearAllActivities() = execute("DELETE FROM history_activity") {}

  public override suspend fun markSynced(id: String, serverId: String) =
      execute("UPDATE history_activity SET synced = 1, id = ? WHERE id = ?") {
        it.bindString(1, serverId)
        it.bindString(2, id)
      }

  public override suspend fun sumDistanceBetween(startDate: String, endDate: String): Double? {
    val _statement: RoomSQLiteQuery = statement("SELECT SUM(distance) FROM history_activity_view WHERE created_at BETWEEN ? AND ?", startDate, endDate)
    // SUM over no matching rows is NULL, which is returned as null rather than 0.
    return once(_statement) { readAll(_statement, true) { if (it.isNull(0)) null else it.getDouble(0) }.firstOrNull() }
  }

  public override fun getDateRange(): Flow<HistoryActivitiesDateRangeProjection?> {
    // created_at holds date and time; the range is read as plain days (yyyy-MM-dd).
    val _statement: RoomSQLiteQuery = statement("SELECT date(MIN(created_at)) as oldestDate, date(MAX(created_at)) as newestDate FROM history_activity_view")
    // MIN and MAX over no rows give NULL, which reads as no range.
    return observe(_statement) {
      readAll(_statement, false) { if (it.isNull(0) || it.isNull(1)) null else HistoryActivitiesDateRangeProjection(it.getString(0), it.getString(1)) }.firstOrNull()
    }
  }

  public override fun getActivitiesDatesByMonth(yearMonth: String): Flow<List<String>> {
    val _statement: RoomSQLiteQuery =
        statement("SELECT DISTINCT date(created_at) FROM history_activity_view WHERE strftime('%Y-%m', created_at) = ? ORDER BY 1", yearMonth)
    return observe(_statement) { readAll(_statement, false) { it.getString(0) } }
  }

  public override suspend fun getAllActivitiesOnce(): List<HistoryActivityDatabaseView> {
    // There is no ORDER BY, so the order is whatever SQLite returns.
    val _statement: RoomSQLiteQuery = statement("SELECT * FROM history_activity_view")
    return once(_statement) { readAll(_statement, true) { readView(it) } }
  }

  public override suspend fun deleteByIds(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("DELETE FROM history_activity WHERE id IN (")
    // One placeholder per id; an empty list gives IN (), which SQLite accepts and which deletes
    // nothing.
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    execute(_stringBuilder.toString()) { _stmt -> ids.forEachIndexed { index, id -> _stmt.bindString(index + 1, id) } }
  }

  public override fun getActivityAmountFlow(): Flow<Long> {
    val _statement: RoomSQLiteQuery = statement("SELECT COUNT(*) FROM history_activity")
    // COUNT(*) returns one row even for an empty table, giving 0.
    return observe(_statement) { readAll(_statement, false) { it.getLong(0) }.firstOrNull() ?: 0L }
  }

  public override suspend fun getCompletesInTimeRange(startDateTime: String, endDateTime: String): Int {
    val _statement: RoomSQLiteQuery =
        statement("SELECT COUNT(*) FROM history_activity WHERE created_at_utc BETWEEN ? AND ?", startDateTime, endDateTime)
    return once(_statement) { readAll(_statement, true) { it.getInt(0) }.firstOrNull() ?: 0 }
  }

  public override suspend fun getNotSyncedActivityIds(): List<String> {
    // synced = 0 picks the rows that bindEntity stored with isSynced false.
    val _statement: RoomSQLiteQuery = statement("SELECT id FROM history_activity WHERE synced = 0")
    return once(_statement) { readAll(_statement, true) { it.getString(0) } }
  }

  public override suspend fun getLatestDate(): String? {
    val _statement: RoomSQLiteQuery = statement("SELECT MAX(created_at_utc) FROM history_activity")
    // MAX over an empty table is NULL, which is returned as null.
    return once(_statement) { readAll(_statement, true) { if (it.isNull(0)) null else it.getString(0) }.firstOrNull() }
  }

  public override fun getCompletesAmountFlow(
    startDateTime: String,
    endDateTime: String,
    freeWalkTypeAmounts: List<String>,
    workoutTypeAmounts: List<String>,
    isCompleted: Boolean,
  ): Flow<Long> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The flag picks the count: 1 counts distinct days and 0 counts rows. For example, three
    // activities on two days give 2 or 3.
    _stringBuilder.append("SELECT CASE WHEN ? THEN COUNT(DISTINCT date(created_at)) ELSE COUNT(*) END FROM history_activity_view WHERE created_at BETWEEN ? AND ? AND type IN (")
    appendPlaceholders(_stringBuilder, freeWalkTypeAmounts.size)
    // Rows with no workout type always pass this test; other rows need a type listed in
    // workoutTypeAmounts.
    _stringBuilder.append(") AND (workout_activity_type IS NULL OR workout_activity_type IN (")
    appendPlaceholders(_stringBuilder, workoutTypeAmounts.size)
    _stringBuilder.append("))")
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(_stringBuilder.toString(), 3 + freeWalkTypeAmounts.size + workoutTypeAmounts.size)
    var _argIndex = 1
    _statement.bindLong(_argIndex++, if (isCompleted) 1L else 0L)
    _statement.bindString(_argIndex++, startDateTime)
    _statement.bindString(_argIndex++, endDateTime)
    // Free walk types come before workout types, matching the order of the two IN lists. An empty
    // freeWalkTypeAmounts yields IN (), which matches nothing and gives 0.
    for (_item: String in freeWalkTypeAmounts + workoutTypeAmounts) _statement.bindString(_argIndex++, _item)
    return observe(_statement) { readAll(_statement, false) { it.getLong(0) }.firstOrNull() ?: 0L }
  }
}
