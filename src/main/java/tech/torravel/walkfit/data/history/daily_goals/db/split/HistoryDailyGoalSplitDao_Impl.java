/*
 * Implements the daily-goal split DAO over the daily_goal_splits table, where each row holds
 * steps, calories, distance and active time for one date_time. Each write is a Callable passed to
 * CoroutinesRoom.b together with a Continuation, and it wraps its statement between __db.beginTransaction() and
 * __db.endTransaction(), with __db.setTransactionSuccessful() reached only when the statement returns without throwing. Each read
 * binds one query and returns a Flow whose Callable maps cursor rows by fixed column position into
 * HistoryDailyGoalTimeSplitProjection. Every adapter, statement and query shares the single
 * database passed to the constructor.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.split;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import tech.torravel.walkfit.data.main.db.PersistenceDatabase;

public final class HistoryDailyGoalSplitDao_Impl extends HistoryDailyGoalSplitDao {
  /**
   * Shared by every adapter, prepared statement and query below; the constructor receives a
   * PersistenceDatabase and stores it as a RoomDatabase.
   */
  public final RoomDatabase __db;

  /**
   * OR IGNORE variant: an insert that conflicts with an existing row leaves that row untouched.
   * Used by both insert and insertIgnore.
   */
  public final EntityInsertionAdapter<HistoryDailyGoalSplitEntity> __insertionAdapterOfHistoryDailyGoalSplitEntity;

  /**
   * Same bindings as the adapter above, but with OR REPLACE, so a conflicting row is overwritten.
   * Only insertOrReplace uses it.
   */
  public final EntityInsertionAdapter<HistoryDailyGoalSplitEntity> __insertionAdapterOfHistoryDailyGoalSplitEntity_1;

  /**
   * Update adapter keyed on date_time: the row whose date_time matches has all five columns
   * rewritten.
   */
  public final EntityDeletionOrUpdateAdapter<HistoryDailyGoalSplitEntity> __updateAdapterOfHistoryDailyGoalSplitEntity;

  /**
   * Prepared statement behind deleteAll; its SQL removes only rows dated eight or more days before
   * today.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryDailyGoalSplitDao_Impl(PersistenceDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDailyGoalSplitEntity = new EntityInsertionAdapter<HistoryDailyGoalSplitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `daily_goal_splits` (`date_time`,`steps`,`calories`,`distance`,`active_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryDailyGoalSplitEntity entity) {
        // Parameter positions must match the column list in the SQL: 1 date_time, 2 steps, 3
        // calories, 4 distance, 5 active_time.
        statement.bindString(1, entity.getDateTime());
        statement.bindDouble(2, entity.getSteps());
        statement.bindDouble(3, entity.getCalories());
        statement.bindDouble(4, entity.getDistance());
        statement.bindLong(5, entity.getActiveTime());
      }
    };
    this.__insertionAdapterOfHistoryDailyGoalSplitEntity_1 = new EntityInsertionAdapter<HistoryDailyGoalSplitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_goal_splits` (`date_time`,`steps`,`calories`,`distance`,`active_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryDailyGoalSplitEntity entity) {
        statement.bindString(1, entity.getDateTime());
        statement.bindDouble(2, entity.getSteps());
        statement.bindDouble(3, entity.getCalories());
        statement.bindDouble(4, entity.getDistance());
        statement.bindLong(5, entity.getActiveTime());
      }
    };
    this.__updateAdapterOfHistoryDailyGoalSplitEntity = new EntityDeletionOrUpdateAdapter<HistoryDailyGoalSplitEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `daily_goal_splits` SET `date_time` = ?,`steps` = ?,`calories` = ?,`distance` = ?,`active_time` = ? WHERE `date_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryDailyGoalSplitEntity entity) {
        statement.bindString(1, entity.getDateTime());
        statement.bindDouble(2, entity.getSteps());
        statement.bindDouble(3, entity.getCalories());
        statement.bindDouble(4, entity.getDistance());
        statement.bindLong(5, entity.getActiveTime());
        // Parameter 6 fills the WHERE clause with the same date_time as parameter 1, so the row is
        // located by the entity's own date_time and an update cannot move a row to a different
        // date_time.
        statement.bindString(6, entity.getDateTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE \n");
        _stringBuilder.append("            FROM daily_goal_splits\n");
        // date() reduces each date_time to its calendar day, and the cutoff is today in local time
        // minus 8 days. With today as day D, a row on D-8 or earlier is deleted and a row on D-7
        // is kept.
        _stringBuilder.append("            WHERE date(date_time) <= date('now','-8 day', 'localtime')\n");
        _stringBuilder.append("        ");
        return _stringBuilder.toString();
      }
    };
  }

  @Override
  public Object insert(final HistoryDailyGoalSplitEntity split,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Long>) () -> {
      __db.beginTransaction();
      try {
        // A single insert goes through the OR IGNORE adapter, so a duplicate is skipped rather
        // than overwriting the stored row.
        final Long _result = __insertionAdapterOfHistoryDailyGoalSplitEntity.insertAndReturnId(split);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Sits in finally so it runs whether the adapter call returned or threw; r() above is
        // skipped when it throws.
        __db.endTransaction();
      }
    }, arg1);
  }

  @Override
  public Object insertIgnore(final List<HistoryDailyGoalSplitEntity> splits,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, (Callable<List<Long>>) () -> {
      __db.beginTransaction();
      try {
        // The whole list goes through one adapter call inside a single c()/h() pair, producing a
        // list of Long results for the inserted entities.
        final List<Long> _result = __insertionAdapterOfHistoryDailyGoalSplitEntity.insertAndReturnIdsList(splits);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, arg1);
  }

  @Override
  public Object insertOrReplace(final List<HistoryDailyGoalSplitEntity> splits,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, (Callable<List<Long>>) () -> {
      __db.beginTransaction();
      try {
        // Uses the OR REPLACE adapter, so entries that conflict with stored rows overwrite them
        // instead of being skipped.
        final List<Long> _result = __insertionAdapterOfHistoryDailyGoalSplitEntity_1.insertAndReturnIdsList(splits);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, arg1);
  }

  @Override
  public Object update(final HistoryDailyGoalSplitEntity split,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        // Runs the date_time-keyed UPDATE; an entity whose date_time has no stored row changes
        // nothing and inserts nothing.
        __updateAdapterOfHistoryDailyGoalSplitEntity.handle(split);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, arg1);
  }

  @Override
  public Object updateAll(final ArrayList<HistoryDailyGoalSplitEntity> splits,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        // Every entry in the list is updated inside the same c()/h() pair rather than one pair per
        // entity.
        __updateAdapterOfHistoryDailyGoalSplitEntity.handleMultiple(splits);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, arg1);
  }

  @Override
  public Object deleteByDates(final List<String> dates,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // The SQL is built on each call because the placeholder count depends on dates.size(); for
      // example, three dates give IN (?,?,?).
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("\n            DELETE \n            FROM daily_goal_splits\n            WHERE date(date_time) IN (");
      // One placeholder per date
      StringUtil.appendPlaceholders(_stringBuilder, dates.size());
      final String _sql = _stringBuilder.append(")").append("\n").append("        ").toString();
      // The statement is compiled and bound before c() is called, so the set of dates is fixed at
      // this point.
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      for (String _item : dates) {
        // Dates bind from index 1 in list order. They are compared with date(date_time), so each
        // must use the YYYY-MM-DD form that date() produces, or it matches nothing.
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // The shared statement is acquired here and handed back through c(_stmt) in the outer
      // finally, so it is returned even when the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }, arg0);
  }

  @Override
  public Flow<List<HistoryDailyGoalTimeSplitProjection>> observeTimeSplits(final String fromDate) {
    // Averages each time-of-day slot across all days strictly before fromDate, excluding fromDate
    // itself. For example, two earlier days with 100 and 300 steps at the same time give one row
    // with 200 steps.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                time(date_time) as time,\n"
            + "                AVG(steps) as steps,\n"
            + "                AVG(active_time) as active_time,\n"
            + "                AVG(calories) as calories,\n"
            + "                AVG(distance) as distance\n"
            + "            FROM daily_goal_splits\n"
            + "            WHERE date(date_time) < ?\n"
            + "            GROUP BY time\n"
            + "            ORDER BY time\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created, so every run of call() queries with this same fromDate.
    _statement.bindString(_argIndex, fromDate);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"daily_goal_splits"}, new Callable<List<HistoryDailyGoalTimeSplitProjection>>() {
      @Override
      public List<HistoryDailyGoalTimeSplitProjection> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // These fixed positions follow the SELECT order time, steps, active_time, calories,
          // distance, so reordering the SQL columns means changing these indices.
          final int _cursorIndexOfTime = 0;
          final int _cursorIndexOfSteps = 1;
          final int _cursorIndexOfActiveTime = 2;
          final int _cursorIndexOfCalories = 3;
          final int _cursorIndexOfDistance = 4;
          final List<HistoryDailyGoalTimeSplitProjection> _result = new ArrayList<HistoryDailyGoalTimeSplitProjection>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryDailyGoalTimeSplitProjection _item;
            final String _tmpTime_f;
            _tmpTime_f = _cursor.getString(_cursorIndexOfTime);
            final double _tmpSteps;
            _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
            final long _tmpActiveTime;
            // active_time is an average here but is read with getLong, so a fractional average
            // such as 45.5 comes back as 45.
            _tmpActiveTime = _cursor.getLong(_cursorIndexOfActiveTime);
            final double _tmpCalories;
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            // The constructor takes time, steps, calories, distance, activeTime, which is a
            // different order from the cursor columns.
            _item = new HistoryDailyGoalTimeSplitProjection(_tmpTime_f,_tmpSteps,_tmpCalories,_tmpDistance,_tmpActiveTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while mapping rows still releases the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<HistoryDailyGoalTimeSplitProjection>> observeSplits(final String date) {
    // Returns the stored splits of one day without averaging, ordered by time of day; date must
    // equal date(date_time) exactly.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                time(date_time) as time,\n"
            + "                steps,\n"
            + "                distance,\n"
            + "                calories,\n"
            + "                active_time\n"
            + "            FROM daily_goal_splits\n"
            + "            WHERE date(date_time) = ?\n"
            + "            ORDER BY time\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"daily_goal_splits"}, new Callable<List<HistoryDailyGoalTimeSplitProjection>>() {
      @Override
      public List<HistoryDailyGoalTimeSplitProjection> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // This SELECT puts distance before calories, so the indices differ from
          // observeTimeSplits even though both build the same projection.
          final int _cursorIndexOfTime = 0;
          final int _cursorIndexOfSteps = 1;
          final int _cursorIndexOfDistance = 2;
          final int _cursorIndexOfCalories = 3;
          final int _cursorIndexOfActiveTime = 4;
          final List<HistoryDailyGoalTimeSplitProjection> _result = new ArrayList<HistoryDailyGoalTimeSplitProjection>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryDailyGoalTimeSplitProjection _item;
            final String _tmpTime_f;
            _tmpTime_f = _cursor.getString(_cursorIndexOfTime);
            final double _tmpSteps;
            _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final double _tmpCalories;
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
            final long _tmpActiveTime;
            // Here active_time is the stored value, bound with bindLong on write, not an average,
            // so getLong reads it unchanged.
            _tmpActiveTime = _cursor.getLong(_cursorIndexOfActiveTime);
            _item = new HistoryDailyGoalTimeSplitProjection(_tmpTime_f,_tmpSteps,_tmpCalories,_tmpDistance,_tmpActiveTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
