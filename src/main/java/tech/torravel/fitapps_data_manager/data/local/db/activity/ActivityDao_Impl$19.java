/*
 * Callable behind deleteBySources: it runs the bound activity_localtime select once, turns each
 * row into an ActivityLocaltimeDatabaseView and returns the list. It then closes the cursor and
 * releases the query.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$19 implements Callable {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ActivityDao_Impl$19(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The query runs outside any transaction, because the DAO method passes false to
        // CoroutinesRoom.execute.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // All six column positions are resolved by name before iterating. This fails fast if
            // the view no longer has one of them.
            final int _cursorIndexOfDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_utc");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            // Initial capacity equals the row count, so a result with no rows allocates an empty
            // list.
            final List<ActivityLocaltimeDatabaseView> _result = new ArrayList<ActivityLocaltimeDatabaseView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActivityLocaltimeDatabaseView _item;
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
                // Argument order is date_time, date_time_utc, source, steps, calories, distance.
                // Passing the timestamps in read order would swap them in the view object.
                _item = new ActivityLocaltimeDatabaseView(_tmpDateTime, _tmpDateTimeUTC, _tmpSource, _tmpSteps, _tmpCalories, _tmpDistance);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released with the cursor because it is not reused after this single
            // run.
            statement.release();
        }
    }
}
