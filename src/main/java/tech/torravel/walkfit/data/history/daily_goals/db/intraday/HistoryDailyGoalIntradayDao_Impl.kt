/*
 * Maps the daily_goal_intradays table of PersistenceDatabase_Impl onto the suspend methods of
 * HistoryDailyGoalIntradayDao. Writes made through the insert and update adapters and shared
 * statements, which init builds once, run between beginTransaction, setTransactionSuccessful and
 * endTransaction, so a thrown error rolls them back. Reads take a RoomSQLiteQuery, bind arguments
 * in placeholder order, run with a CancellationSignal, map each cursor row to an entity or
 * projection, and close the cursor and release the query in finally. In the sync flow,
 * getUnsyncedGroups buckets unsynced rows per minute, markSynced sets synced to 1 up to an end
 * time, and deleteOlderThan removes only synced rows. The last four methods pass raw SQL to the
 * queryAll and executeUpdate helpers instead.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.intraday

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
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.history.daily_goals.db.stats.DaysStatsProjection
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import tech.torravel.walkfit.data.main.db.boolean
import tech.torravel.walkfit.data.main.db.double
import tech.torravel.walkfit.data.main.db.executeUpdate
import tech.torravel.walkfit.data.main.db.int
import tech.torravel.walkfit.data.main.db.long
import tech.torravel.walkfit.data.main.db.longOrNull
import tech.torravel.walkfit.data.main.db.queryAll
import tech.torravel.walkfit.data.main.db.string

/**
 * Every adapter, shared statement and query below runs against __db, which this instance keeps for
 * its lifetime.
 */
internal class HistoryDailyGoalIntradayDao_Impl(
  public val __db: PersistenceDatabase_Impl,
) : HistoryDailyGoalIntradayDao() {
  /**
   * OR IGNORE: a row whose key clashes with a stored row is skipped and the stored row stays as it
   * was. Used by insert and insertAll.
   */
  private val __insertIgnoreAdapter: EntityInsertionAdapter<HistoryDailyGoalIntradayEntity>

  /**
   * OR REPLACE: a clashing stored row is removed and the new values are written. Used only by
   * insertOrReplaceAll.
   */
  private val __insertOrReplaceAdapter: EntityInsertionAdapter<HistoryDailyGoalIntradayEntity>

  /**
   * Used by update and updateAll. It matches rows by source_id, source, type and end.
   */
  private val __updateAdapter: EntityDeletionOrUpdateAdapter<HistoryDailyGoalIntradayEntity>

  /**
   * Holds one placeholder, the day count. It is acquired and released around each deleteOlderThan
   * call, so calls reuse the compiled statement.
   */
  private val __deleteSyncedBeforeStatement: SharedSQLiteStatement

  private val __deleteAllStatement: SharedSQLiteStatement

  /**
   * Holds three placeholders, bound in the order source, type and upper end bound.
   */
  private val __markSyncedStatement: SharedSQLiteStatement

  init {
    this.__insertIgnoreAdapter = object : EntityInsertionAdapter<HistoryDailyGoalIntradayEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `daily_goal_intradays` (`source_id`,`source`,`type`,`value`,`start`,`end`,`synced`) VALUES (?,?,?,?,?,?,?)"

      // Bind positions follow the column list in createQuery. A null start is bound as SQL NULL,
      // and isSynced is stored as 1 or 0, which the readers turn back into a Boolean with "!= 0".
      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryDailyGoalIntradayEntity) {
        statement.bindString(1, entity.sourceId)
        statement.bindString(2, entity.source)
        statement.bindString(3, entity.type)
        statement.bindDouble(4, entity.value)
        val _tmpStart: Long? = entity.start
        if (_tmpStart == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpStart)
        }
        statement.bindLong(6, entity.end)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__insertOrReplaceAdapter = object : EntityInsertionAdapter<HistoryDailyGoalIntradayEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `daily_goal_intradays` (`source_id`,`source`,`type`,`value`,`start`,`end`,`synced`) VALUES (?,?,?,?,?,?,?)"

      // Binds exactly as the ignore adapter does. Only the conflict clause of the query differs.
      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryDailyGoalIntradayEntity) {
        statement.bindString(1, entity.sourceId)
        statement.bindString(2, entity.source)
        statement.bindString(3, entity.type)
        statement.bindDouble(4, entity.value)
        val _tmpStart: Long? = entity.start
        if (_tmpStart == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpStart)
        }
        statement.bindLong(6, entity.end)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__updateAdapter = object : EntityDeletionOrUpdateAdapter<HistoryDailyGoalIntradayEntity>(__db) {
      // SET positions 1–3 and 6 get the same entity values as WHERE positions 8–11. An update
      // therefore never moves a row to another key and can only change value, start and synced. An
      // entity whose key matches no row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `daily_goal_intradays` SET `source_id` = ?,`source` = ?,`type` = ?,`value` = ?,`start` = ?,`end` = ?,`synced` = ? WHERE `source_id` = ? AND `source` = ? AND `type` = ? AND `end` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HistoryDailyGoalIntradayEntity) {
        statement.bindString(1, entity.sourceId)
        val _tmpSource: String = entity.source
        statement.bindString(2, _tmpSource)
        val _tmpType: String = entity.type
        statement.bindString(3, _tmpType)
        statement.bindDouble(4, entity.value)
        val _tmpStart: Long? = entity.start
        if (_tmpStart == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpStart)
        }
        statement.bindLong(6, entity.end)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindString(8, entity.sourceId)
        statement.bindString(9, _tmpSource)
        statement.bindString(10, _tmpType)
        statement.bindLong(11, entity.end)
      }
    }
    this.__deleteSyncedBeforeStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Example: days = 3 builds the modifier '-2 days', so the cutoff is two days before the
        // current start of day, after the 'utc' shift, in seconds times 1000 to compare with end
        // in milliseconds. days = 1 builds '-0 days'. Only rows with synced = 1 and end at or
        // below the cutoff go, so unsynced rows stay however old they are.
        val _query: String = "\n            DELETE\n            FROM daily_goal_intradays\n            WHERE synced = 1 \n                -- 1. Get start of day timestamp of current date (current timezone)\n                -- 2. Subtract the specified number of days from this timestamp\n                -- 3. Convert resulted to UTC timestamp\n                AND `end` <= (strftime('%s', 'now', 'start of day', '-' || (?-1) || ' days',  'utc') * 1000)\n        "
        return _query
      }
    }
    this.__deleteAllStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "\n            DELETE\n            FROM daily_goal_intradays\n        "
        return _query
      }
    }
    this.__markSyncedStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // This does not filter on source_id and is not limited to one bucket. Every row of the
        // source and type with end at or below the bound is marked. A group's end_time from
        // getUnsyncedGroups covers all rows of that minute, since each row's end is at most the
        // rounded end_time, and it also covers every earlier row of that source and type.
        val _query: String = "\n            UPDATE daily_goal_intradays \n            SET synced = 1 \n            WHERE source = ?\n                AND type = ?\n                AND `end` <= ?\n        "
        return _query
      }
    }
  }

  /**
   * Returns the row id given by insertAndReturnId. Under OR IGNORE, a skipped row yields -1
   * instead of a new id.
   */
  public override suspend fun insert(entity: HistoryDailyGoalIntradayEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // If insertAndReturnId throws, setTransactionSuccessful is never reached and endTransaction
      // rolls the insert back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertIgnoreAdapter.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<HistoryDailyGoalIntradayEntity>):
      List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Returns one id per entity, in list order. The whole list shares one transaction, so a
        // failure partway also undoes the rows written before it.
        val _result: List<Long> = __insertIgnoreAdapter.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertOrReplaceAll(entities: List<HistoryDailyGoalIntradayEntity>):
      List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Shares the transaction pattern of insertAll, but a clash replaces the stored row rather
        // than skipping the new one.
        val _result: List<Long> = __insertOrReplaceAdapter.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(entity: HistoryDailyGoalIntradayEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Runs the UPDATE once for this entity's key. A key with no stored row makes no change and
        // raises no error.
        __updateAdapter.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateAll(entities: ArrayList<HistoryDailyGoalIntradayEntity>): Unit
      = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Runs one UPDATE per list element inside a single transaction, so all of them apply or
        // none do.
        __updateAdapter.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The shared statement is acquired outside both try blocks and released in the outer
      // finally, so it returns to the pool even when the delete throws. The transaction is nested
      // inside.
      val _stmt: SupportSQLiteStatement = __deleteAllStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllStatement.release(_stmt)
      }
    }
  })

  public override suspend fun deleteOlderThan(days: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteSyncedBeforeStatement.acquire()
      // This value feeds the (?-1) expression of the query, so the day count is shifted by one
      // before it becomes the modifier.
      _stmt.bindLong(1, days.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteSyncedBeforeStatement.release(_stmt)
      }
    }
  })

  public override suspend fun getRowsByEnd(
    from: Long,
    to: Long,
    source: String,
    type: String,
  ): List<HistoryDailyGoalIntradayEntity> {
    val _sql: String = "\n            SELECT *\n            FROM daily_goal_intradays\n            WHERE source = ?\n                AND type = ?\n                AND `end` BETWEEN ? AND ?\n            ORDER BY `end` ASC\n        "
    // Four placeholders, bound in the order source, type, from, to. BETWEEN includes both ends,
    // and from greater than to matches no rows.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, source)
    _argIndex = 2
    _statement.bindString(_argIndex, type)
    _argIndex = 3
    _statement.bindLong(_argIndex, from)
    _argIndex = 4
    _statement.bindLong(_argIndex, to)
    // false means this runs outside a transaction. If the calling coroutine is cancelled, the
    // CancellationSignal can abort the running query.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object :
        Callable<List<HistoryDailyGoalIntradayEntity>> {
      public override fun call(): List<HistoryDailyGoalIntradayEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before the loop. A column missing from
          // the result throws here, before any row is read.
          val _cursorIndexOfSourceId: Int = getColumnIndexOrThrow(_cursor, "source_id")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfStart: Int = getColumnIndexOrThrow(_cursor, "start")
          val _cursorIndexOfEnd: Int = getColumnIndexOrThrow(_cursor, "end")
          val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "synced")
          val _result: MutableList<HistoryDailyGoalIntradayEntity> =
              ArrayList<HistoryDailyGoalIntradayEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HistoryDailyGoalIntradayEntity
            val _tmpSourceId: String
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId)
            val _tmpSource: String
            _tmpSource = _cursor.getString(_cursorIndexOfSource)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpValue: Double
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
            // A NULL start is kept as null in the entity. It is not read as 0.
            val _tmpStart: Long?
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null
            } else {
              _tmpStart = _cursor.getLong(_cursorIndexOfStart)
            }
            val _tmpEnd: Long
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd)
            val _tmpSynced: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfSynced)
            _tmpSynced = _tmp != 0
            _item = HistoryDailyGoalIntradayEntity(_tmpSourceId, _tmpSource, _tmpType, _tmpValue,
                _tmpStart, _tmpEnd, _tmpSynced)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor and the pooled query are released on every exit, including a mapping
          // exception.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getUnsyncedGroups(source: String, limit: Int):
      List<HistoryDailyGoalIntradayGroupedByTimeProjection> {
    // Example: end 125000 gives 125000 % 60000 = 5000, so it becomes (2 + 1) * 60000 = 180000,
    // while end 120000 stays put. A bucket therefore holds ends after the previous minute up to
    // and including end_time. With total_duration 20000, start_time is MAX(160000, 120000) =
    // 160000. With 90000 it is capped at 120000, one minute back.
    val _sql: String = "\n            -- Extra query to avoid additional \"case when then\" + previous minute timestamp calculation for \"start_time, \n            -- because you can't access to other value within one query\n            -- Tested performance, 5-6 / 10 executions this approach executes faster rather than one query with extra \"case when then\" for start_time\n            WITH intradays_grouped_per_minute AS (\n                SELECT\n                    source,\n                    source_id,\n                    type,\n                    SUM(value) AS total_value, -- Sum of values withing 1 minute\n                    MAX(`end`) AS real_end_time, -- real end timestamp of the last record in the group\n                    CASE WHEN `end` % 60000 = 0 \n                        -- Already aligned to the minute\n                        THEN `end`\n                        -- Round \"end\" timestamp to the upper minute\n                        ELSE (`end` / 60000 + 1) * 60000\n                    END AS end_time,\n                    MIN(synced) AS all_synced, -- Check if all records in the group are synced\n                    SUM(`end` - start) AS total_duration\n                FROM daily_goal_intradays\n                WHERE source = ?\n                GROUP BY source, source_id, type, end_time\n                HAVING all_synced = 0 -- Retrieve only new or update records (grouped per minute)\n                ORDER BY end_time ASC, type ASC\n                LIMIT ?\n            )\n\n            SELECT\n                source,\n                source_id,\n                type,\n                real_end_time,\n                total_value,\n                -- Since we round the end time to the nearest minute, we need to update the start time to better reflect the real data by \n                -- shifting it backward based on the corresponding duration, ensuring more accurate calorie and exercise time calculations.\n                MAX(end_time - total_duration, end_time - 60000) as start_time,\n                end_time,\n                all_synced \n            FROM intradays_grouped_per_minute\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, source)
    _argIndex = 2
    // LIMIT applies to the groups left after HAVING, not to raw rows. The groups are ordered by
    // end_time and then type.
    _statement.bindLong(_argIndex, limit.toLong())
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object :
        Callable<List<HistoryDailyGoalIntradayGroupedByTimeProjection>> {
      public override fun call(): List<HistoryDailyGoalIntradayGroupedByTimeProjection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<HistoryDailyGoalIntradayGroupedByTimeProjection> =
              ArrayList<HistoryDailyGoalIntradayGroupedByTimeProjection>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HistoryDailyGoalIntradayGroupedByTimeProjection
            val _tmpSource: String
            // Columns are read by position, matching the SELECT order: 0 source, 1 source_id, 2
            // type, 3 real_end_time, 4 total_value, 5 start_time, 6 end_time, 7 all_synced. The
            // constructor takes source_id first and realEnd after end, so keep both orders
            // aligned.
            _tmpSource = _cursor.getString(0)
            val _tmpSourceId: String
            _tmpSourceId = _cursor.getString(1)
            val _tmpType: String
            _tmpType = _cursor.getString(2)
            val _tmpRealEndTime: Long
            _tmpRealEndTime = _cursor.getLong(3)
            val _tmpValue: Double
            _tmpValue = _cursor.getDouble(4)
            // SUM skips rows with no start, so total_duration is NULL only when every row of the
            // bucket lacks one. The two-argument MAX then yields NULL, which becomes null here.
            val _tmpStartTime: Long?
            if (_cursor.isNull(5)) {
              _tmpStartTime = null
            } else {
              _tmpStartTime = _cursor.getLong(5)
            }
            val _tmpEndTime: Long
            _tmpEndTime = _cursor.getLong(6)
            val _tmpAllSynced: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(7)
            // HAVING all_synced = 0 keeps only groups with at least one unsynced row, so this flag
            // is false for every returned item. Already synced rows in such a group still count in
            // total_value.
            _tmpAllSynced = _tmp != 0
            _item = HistoryDailyGoalIntradayGroupedByTimeProjection(_tmpSourceId, _tmpSource,
                _tmpType, _tmpValue, _tmpStartTime, _tmpEndTime, _tmpRealEndTime, _tmpAllSynced)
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

  public override suspend fun getSelectedUnsyncedSteps(): Int {
    // Sums unsynced 'steps' rows for the source of the integration with selected = 1. If no
    // integration is selected, source = NULL matches nothing, the inner SUM gives NULL, and
    // COALESCE turns that into 0. The outer query is an aggregate, so it returns exactly one row.
    val _sql: String = "\n            SELECT COALESCE(MAX(total_value), 0)\n            FROM (\n                SELECT SUM(value) AS total_value\n                FROM daily_goal_intradays\n                WHERE type = 'steps' \n                    AND synced = 0\n                    AND source = (SELECT source FROM integrations WHERE selected = 1)\n            )\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // The fallback to 0 covers a cursor with no first row. A NULL sum has already become 0
          // in SQL.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun markSynced(
    endTime: Long,
    type: String,
    source: String,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Acquiring and releasing the shared statement follows the same pattern as deleteAll. The
      // transaction wraps only the single UPDATE.
      val _stmt: SupportSQLiteStatement = __markSyncedStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, source)
      _argIndex = 2
      _stmt.bindString(_argIndex, type)
      _argIndex = 3
      // A row whose end equals endTime is marked too, since the comparison is <=.
      _stmt.bindLong(_argIndex, endTime)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __markSyncedStatement.release(_stmt)
      }
    }
  })

  public companion object {
    public const val DEFAULT_VALUE: Int = 0
  }

  // The members HistoryDailyGoalIntradayDao declares, run on the tables and columns the delegate creates.
  public override suspend fun getIntradayForPeriod(time: Long, source: String, type: String): List<HistoryDailyGoalIntradayEntity> =
      __db.queryAll("SELECT * FROM daily_goal_intradays WHERE start >= ? AND source = ? AND type = ? ORDER BY end DESC", time, source, type) {
        // start >= ? is never true for a NULL start, so rows without a start are left out. Results
        // come newest end first, and each row is mapped by column name.
        HistoryDailyGoalIntradayEntity(it.string("source_id"), it.string("source"), it.string("type"), it.double("value"),
            it.longOrNull("start"), it.long("end"), it.boolean("synced"))
      }

  public override suspend fun getGroupedByTime(start: Long, end: Long, source: String, type: String): List<HistoryDailyGoalIntradayGroupedByTimeProjection> =
      __db.queryAll("WITH filtered AS (SELECT * FROM daily_goal_intradays WHERE start BETWEEN ? AND ? AND source = ? AND type = ? ORDER BY start ASC), grouped_by_time AS (SELECT source_id, source, type, SUM(value) AS value, start AS start, MAX(end) AS end, end AS realEnd, synced FROM filtered GROUP BY start) SELECT * FROM grouped_by_time ORDER BY end ASC", start, end, source, type) {
        // realEnd is read from the column named realEnd, and end holds the group's maximum end.
        HistoryDailyGoalIntradayGroupedByTimeProjection(it.string("source_id"), it.string("source"), it.string("type"), it.double("value"),
            it.longOrNull("start"), it.long("end"), it.long("realEnd"), it.boolean("synced"))
      }

  public override suspend fun deleteBySource(source: String, count: Int) {
    // The second argument is compared against end, so rows of this source whose end is strictly
    // below count are deleted. Rows of other sources are left alone.
    __db.executeUpdate("DELETE FROM `daily_goal_intradays` WHERE source = ? AND `daily_goal_intradays`.`end` < ?", source, count)
  }

  public override suspend fun getDaysStats(): DaysStatsProjection =
      __db.queryAll("WITH filtered AS (SELECT start AS groupingByDate, type, value FROM daily_goal_intradays), grouped_by_time AS (SELECT SUM(CASE WHEN type = 'STEPS' THEN value ELSE 0 END) AS totalSteps, SUM(CASE WHEN type = 'CALORIES' THEN value ELSE 0 END) AS totalCalories, SUM(CASE WHEN type = 'DISTANCE' THEN value ELSE 0 END) AS totalDistance, SUM(CASE WHEN type = 'TIME' THEN value ELSE 0 END) AS totalTime FROM filtered GROUP BY groupingByDate), aggregated_stats AS (SELECT CAST(COALESCE(AVG(totalSteps), 0) AS INTEGER) AS avgSteps, COALESCE(AVG(totalCalories), 0) AS avgCalories, COALESCE(AVG(totalDistance), 0) AS avgDistance, CAST(COALESCE(AVG(totalTime), 0) AS INTEGER) AS avgTime, CAST(COALESCE(MAX(totalSteps), 0) AS INTEGER) AS bestDaySteps, COALESCE(MAX(totalCalories), 0) AS bestDayCalories, COALESCE(MAX(totalDistance), 0) AS bestDayDistance, CAST(COALESCE(MAX(totalTime), 0) AS INTEGER) AS bestDayTime FROM grouped_by_time) SELECT * FROM aggregated_stats") {
        // An aggregate without GROUP BY always yields one row, even on an empty table, where
        // COALESCE makes every field 0. first() therefore always has a row to return.
        DaysStatsProjection(it.int("avgSteps"), it.double("avgCalories"), it.double("avgDistance"), it.long("avgTime"),
            it.int("bestDaySteps"), it.double("bestDayCalories"), it.double("bestDayDistance"), it.long("bestDayTime"))
      }.first()
}
