/*
 * Callable behind countBySources: it runs the bound query once and maps each activity_localtime
 * row to an ActivityLocaltimeDatabaseView in cursor order. It then closes the cursor and releases
 * the query.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$16 implements Callable {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ActivityDao_Impl$16(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // The six indexes are looked up by name once, before the loop, so the view's column
            // order is free. A missing column makes the call throw before any row is read.
            final int _cursorIndexOfDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_utc");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            // Sized from the cursor's row count, so adding every row never resizes the list.
            final List<ActivityLocaltimeDatabaseView> _result = new ArrayList<ActivityLocaltimeDatabaseView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActivityLocaltimeDatabaseView _item;
                final String _tmpDateTimeUTC;
                _tmpDateTimeUTC = _cursor.getString(_cursorIndexOfDateTimeUtc);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                final double _tmpSteps;
                // Steps, calories and distance are all read as doubles, so a steps value keeps any
                // fractional part.
                _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
                final double _tmpCalories;
                _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                final String _tmpDateTime;
                _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                // The local date_time is passed first and the UTC value second, the opposite of
                // the read order above. The argument order is what decides which field gets which
                // timestamp.
                _item = new ActivityLocaltimeDatabaseView(_tmpDateTime, _tmpDateTimeUTC, _tmpSource, _tmpSteps, _tmpCalories, _tmpDistance);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws. Releasing the query here is right because this
            // Callable runs only once.
            _cursor.close();
            statement.release();
        }
    }
}
