/*
 * Room data access for activity rows: writes go through three entity adapters and two shared
 * delete statements built once in the constructor, while reads assemble SQL over the activity
 * table or the activity_localtime view with a variable number of source or date placeholders.
 * Suspending methods package their work in a ActivityDao_Impl$N Callable and pass it with the
 * continuation to CoroutinesRoom. The observe methods return Flows that re-run their Callable when
 * Room reports that the named table changed. getActivities alone runs on the caller's thread.
 * Every Callable reaches the database, adapters and statements through this instance's public
 * fields.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the prebuilt adapters and statements shared by every Callable. Queries that take sets bind
 * each set in order, then any trailing scalars, at positions counted from the set sizes.
 */
public final class ActivityDao_Impl extends ActivityDao {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Shared by every Callable, which read dao.database to open transactions and run queries, so all
   * work for one DAO goes to this one database.
   */
  public final RoomDatabase database;

  /**
   * Used by ActivityDao_Impl$6 and $7; its SQL in ActivityDao_Impl$1 is INSERT OR IGNORE, so an
   * entity that conflicts with an existing row leaves that row unchanged.
   */
  public final EntityInsertionAdapter<ActivityEntity> insertAdapter;

  /**
   * Used only by replaceAllAndReturnIds through ActivityDao_Impl$9; its SQL is INSERT OR REPLACE,
   * so a conflicting row is overwritten.
   */
  public final EntityInsertionAdapter<ActivityEntity> insertOrReplaceAdapter;

  /**
   * Used by update through ActivityDao_Impl$10 and by updateAll through ActivityDao_Impl$11. It
   * matches rows on date_time_utc and source.
   */
  public final EntityDeletionOrUpdateAdapter<ActivityEntity> updateAdapter;

  /**
   * Parameterless pruning statement from ActivityDao_Impl$4, run by deleteAllActivities through
   * ActivityDao_Impl$12.
   */
  public final SharedSQLiteStatement deleteOldStatement;

  /**
   * Delete statement from ActivityDao_Impl$5 with source, start and end placeholders, bound and
   * run by sumSteps through ActivityDao_Impl$13.
   */
  public final SharedSQLiteStatement deleteBySourceStatement;

  /**
   * Builds every adapter and shared statement once against the given database, so later calls
   * reuse them instead of building new SQL for each write.
   */
  public ActivityDao_Impl(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new ActivityDao_Impl$1(__db);
    this.insertOrReplaceAdapter = new ActivityDao_Impl$2(__db);
    this.updateAdapter = new ActivityDao_Impl$3(__db);
    this.deleteOldStatement = new ActivityDao_Impl$4(__db);
    this.deleteBySourceStatement = new ActivityDao_Impl$5(__db);
  }

  /**
   * The entity goes to ActivityDao_Impl$6, which hands it to insertAdapter inside a transaction
   * and completes with that adapter's Long result. A conflicting row is left as it was, because
   * that adapter's SQL is INSERT OR IGNORE.
   */
  @Override
  public Object insert(final ActivityEntity value, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$6(this, value), continuation);
  }

  /**
   * ActivityDao_Impl$7 handles the whole list in one transaction and yields one Long per entity,
   * so either every insert is committed or none is.
   */
  @Override
  public Object insertAll(final List<? extends ActivityEntity> list,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$7(this, list), continuation);
  }

  /**
   * ActivityDao_Impl$9 runs the list through insertOrReplaceAdapter in one transaction, so any row
   * whose key an entity shares is replaced by that entity.
   */
  @Override
  public Object upsert(final List<ActivityEntity> list,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$9(this, new ArrayList<ActivityEntity>(list)), continuation);
  }

  /**
   * ActivityDao_Impl$10 rewrites the row whose date_time_utc and source equal the entity's with
   * the entity's values. It completes with Unit, and the number of matched rows is not reported.
   */
  @Override
  public Object update(final ActivityEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$10(this, entity), continuation);
  }

  /**
   * Hands the list to ActivityDao_Impl$11, which passes it to updateAdapter in one transaction.
   * Each row keyed like an entity is therefore rewritten with that entity's values.
   */
  @Override
  public Object updateAll(final ArrayList<ActivityEntity> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$11(this, list), continuation);
  }

  /**
   * ActivityDao_Impl$13 binds these three strings into the shared delete statement. It removes
   * this source's activity rows whose local datetime falls between start and end, bounds included,
   * then completes with Unit.
   */
  @Override
  public Object deleteActivities(final String source, final String start, final String end,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$13(this, source, start, end), continuation);
  }

  /**
   * ActivityDao_Impl$22 builds and runs a DELETE for rows whose source is in sources and whose
   * local calendar date is one of dateTimes. The sets go to its constructor in that same order,
   * which matches the placeholder order in its SQL.
   */
  @Override
  public Object deleteBySourcesAndDates(final Set<String> sources, final Set<String> dateTimes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$22(this, sources, dateTimes), continuation);
  }

  /**
   * Runs the shared statement from ActivityDao_Impl$4 through ActivityDao_Impl$12. It removes only
   * rows whose local date is two or more days before today, or later than today, so rows from
   * yesterday and today remain.
   */
  @Override
  public Object deleteOutdatedData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ActivityDao_Impl$12(this), continuation);
  }

  /**
   * Selects, and does not delete, the activity_localtime rows for the given sources whose
   * date_time lies between start and end inclusive. ActivityDao_Impl$19 maps them to view objects.
   */
  @Override
  public Object getActivitiesBetween(final Set<String> sources, final String start, final String end,
      final Continuation<? super List<ActivityLocaltimeDatabaseView>> continuation) {
    // The text is rebuilt on every call because the number of source placeholders inside IN (...)
    // follows the size of the set.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *\n");
    _stringBuilder.append("        FROM activity_localtime\n");
    _stringBuilder.append("        WHERE source IN (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND date_time BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The sources take positions 1..n, followed by the two bounds. With three sources, _argCount
    // is 5, start binds at 4 and end binds at 5.
    final int _argCount = _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sources) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Set explicitly from the set size rather than taken over from the loop counter, so the bound
    // positions stay n+1 and n+2 whatever the iteration did.
    _argIndex = _inputSize + 1;
    _statement.bindString(_argIndex, start);
    _argIndex = _inputSize + 2;
    _statement.bindString(_argIndex, end);
    // Runs outside a transaction with a fresh CancellationSignal. ActivityDao_Impl$19 closes the
    // cursor and releases the statement after its single use.
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new ActivityDao_Impl$19(this, _statement), continuation);
  }

  /**
   * Same SQL and binding as deleteBySources, but the result is a Flow. The bound statement lives
   * as long as ActivityDao_Impl$17, which re-queries it on each emission.
   */
  @Override
  public Flow<List<ActivityLocaltimeDatabaseView>> observeActivities(final Set<String> sources,
      final String start, final String end) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *\n");
    _stringBuilder.append("        FROM activity_localtime\n");
    _stringBuilder.append("        WHERE source IN (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND date_time BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sources) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = _inputSize + 1;
    _statement.bindString(_argIndex, start);
    _argIndex = _inputSize + 2;
    _statement.bindString(_argIndex, end);
    // The Flow re-runs ActivityDao_Impl$17 when Room reports a change to activity_localtime, and
    // it does not query until it is collected.
    return CoroutinesRoom.createFlow(database, false, new String[]{"activity_localtime"}, new ActivityDao_Impl$17(this, _statement));
  }

  /**
   * Blocking variant that returns the list directly. Unlike the other view queries, it filters on
   * date_time_utc, so start and end must be given in that column's format.
   */
  @Override
  public ArrayList<ActivityLocaltimeDatabaseView> getActivities(final Set<String> sources,
      final String start, final String end) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *\n");
    _stringBuilder.append("        FROM activity_localtime\n");
    _stringBuilder.append("        WHERE source IN (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND date_time_utc BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sources) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = _inputSize + 1;
    _statement.bindString(_argIndex, start);
    _argIndex = _inputSize + 2;
    _statement.bindString(_argIndex, end);
    // Room check that stops this blocking query from running on a thread that is inside a
    // suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Indexes are resolved by name once before the loop, so the view's column order does not
      // matter. A column the view lacks makes this call throw.
      final int _cursorIndexOfDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_utc");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      // Presized to the row count so the list does not grow during the loop.
      final ArrayList<ActivityLocaltimeDatabaseView> _result = new ArrayList<ActivityLocaltimeDatabaseView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityLocaltimeDatabaseView _item_1;
        final String _tmpDateTimeUTC;
        _tmpDateTimeUTC = _cursor.getString(_cursorIndexOfDateTimeUtc);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final double _tmpSteps;
        _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
        final double _tmpCalories;
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        // The constructor takes the local date_time first and the UTC value second, the reverse of
        // the order in which they are read. Swapping these arguments would exchange the two
        // timestamps.
        _item_1 = new ActivityLocaltimeDatabaseView(_tmpDateTime, _tmpDateTimeUTC, _tmpSource, _tmpSteps, _tmpCalories, _tmpDistance);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every activity table row for the given sources as ActivityEntity, ordered by source and
   * then by date_time_utc. There are no date bounds.
   */
  @Override
  public Flow<List<ActivityEntity>> observeBySources(final Set<String> sources) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *\n");
    _stringBuilder.append("        FROM activity\n");
    _stringBuilder.append("        WHERE source IN (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY source, date_time_utc");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Only the source set is bound, so the argument count equals the set size. For example, two
    // sources need exactly positions 1 and 2.
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sources) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The Flow re-runs ActivityDao_Impl$21 when Room reports a change to the activity table.
    return CoroutinesRoom.createFlow(database, false, new String[]{"activity"}, new ActivityDao_Impl$21(this, _statement));
  }

  /**
   * Returns the date_time strings, not sums, of one source's activity_localtime rows between start
   * and end inclusive. ActivityDao_Impl$18 collects them.
   */
  @Override
  public Object getActivities(final String source, final String start, final String end,
      final Continuation<? super List<String>> continuation) {
    final String _sql = "\n"
            + "        SELECT date_time\n"
            + "        FROM activity_localtime\n"
            + "        WHERE source = ?\n"
            + "            AND date_time BETWEEN ? AND ?\n"
            + "    ";
    // The text is fixed, so there are always three arguments, bound in source, start, end order to
    // match the three question marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, source);
    _argIndex = 2;
    _statement.bindString(_argIndex, start);
    _argIndex = 3;
    _statement.bindString(_argIndex, end);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityDao_Impl$18(this, _statement), continuation);
  }

  /**
   * Matches rows whose date_time compares as a string at or after date, with no upper bound. For
   * example, date given as a day matches that day and every later one.
   */
  @Override
  public Flow<List<ActivityLocaltimeDatabaseView>> getActivitiesFrom(final String date,
      final Set<String> activeSources) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *\n");
    _stringBuilder.append("        FROM activity_localtime\n");
    _stringBuilder.append("        WHERE source IN (");
    final int _inputSize = activeSources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND date_time >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : activeSources) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The single date parameter follows the sources. With four active sources it binds at position
    // 5.
    _argIndex = _inputSize + 1;
    _statement.bindString(_argIndex, date);
    return CoroutinesRoom.createFlow(database, false, new String[]{"activity_localtime"}, new ActivityDao_Impl$20(this, _statement));
  }

  /**
   * Returns the activity_localtime rows whose calendar date is in dates and whose source is in
   * sources, mapped by ActivityDao_Impl$16. The dates are bound first because they appear first in
   * the SQL.
   */
  @Override
  public Object getActivitiesBySources(final Set<String> dates, final Set<String> sources,
      final Continuation<? super List<ActivityLocaltimeDatabaseView>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *\n");
    _stringBuilder.append("        FROM activity_localtime\n");
    // SQLite's date() reduces date_time to its YYYY-MM-DD part, so each entry in dates must be in
    // that form to match.
    _stringBuilder.append("        WHERE date(date_time) IN (");
    final int _inputSize = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND source IN (");
    final int _inputSize_1 = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : dates) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The sources start just after the last date. With two dates and three sources, the dates take
    // positions 1–2 and the sources take 3–5, for 5 arguments in all.
    _argIndex = _inputSize + 1;
    for (String _item_1 : sources) {
      _statement.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityDao_Impl$16(this, _statement), continuation);
  }

  /**
   * Returns the latest date_time_utc recorded for the source at or before dateTimeUTC, or null
   * when there is none. ActivityDao_Impl$14 reads it.
   */
  @Override
  public Object getLastActivityDateTime(final String source, final String dateTimeUTC,
      final Continuation<? super String> continuation) {
    final String _sql = "\n"
            + "        SELECT MAX(date_time_utc) \n"
            + "        FROM activity \n"
            + "        WHERE source = ? \n"
            + "            AND date_time_utc <= ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, source);
    _argIndex = 2;
    _statement.bindString(_argIndex, dateTimeUTC);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityDao_Impl$14(this, _statement), continuation);
  }

  /**
   * Completes with true when at least one activity row's UTC timestamp, converted to local time,
   * falls on the given date. ActivityDao_Impl$15 reads the flag.
   */
  @Override
  public Object isExistsByDate(final String date, final Continuation<? super Boolean> continuation) {
    final String _sql = "\n"
            + "        SELECT EXISTS(\n"
            + "            SELECT date_time_utc\n"
            + "            FROM activity \n"
            + "            WHERE date(date_time_utc, 'localtime') = ?\n"
            + "        )\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityDao_Impl$15(this, _statement), continuation);
  }
}
