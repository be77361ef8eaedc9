/*
 * Callable that feeds observeActivities' Flow. Each call re-queries with the same bound statement
 * and maps every activity_localtime row to an ActivityLocaltimeDatabaseView. It closes its cursor
 * but keeps the statement for the next emission.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$17 implements Callable {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ActivityDao_Impl$17(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Runs again on each invalidation of activity_localtime, each time with the arguments
        // bound once in observeActivities.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Indexes are looked up by name on every run. A column missing from the view makes the
            // emission fail instead of producing wrong values.
            final int _cursorIndexOfDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_utc");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            // A fresh list is built per emission, so a list emitted earlier is not changed by
            // later runs.
            final List<ActivityLocaltimeDatabaseView> _result = new ArrayList<ActivityLocaltimeDatabaseView>(_cursor.getCount());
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
                // The constructor order is date_time, date_time_utc, source, steps, calories,
                // distance, which differs from the read order. Keep the two aligned when the view
                // changes.
                _item_1 = new ActivityLocaltimeDatabaseView(_tmpDateTime, _tmpDateTimeUTC, _tmpSource, _tmpSteps, _tmpCalories, _tmpDistance);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Only the cursor is closed here. Releasing the statement at this point would break
            // the next re-run.
            _cursor.close();
        }
    }

    // The query is re-run on every emission, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
