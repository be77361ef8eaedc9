/*
 * Callable that feeds observeByDateAndSources' Flow. On each emission it re-reads the bound query
 * and maps every activity_localtime row to an ActivityLocaltimeDatabaseView. It closes only its
 * cursor, so the statement survives for the next run.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$20 implements Callable {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ActivityDao_Impl$20(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is re-run on every emission, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() {
        // Executed again for every emission with the arguments bound once in
        // observeByDateAndSources: the sources, then the lower date.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Column positions are found by name on each run. If the view loses a column, that
            // emission throws.
            final int _cursorIndexOfDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_utc");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            // Each emission gets its own list, sized to the current row count.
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
                // The first two arguments are the local date_time and then the UTC value, so the
                // read order above must not be copied into the call.
                _item_1 = new ActivityLocaltimeDatabaseView(_tmpDateTime, _tmpDateTimeUTC, _tmpSource, _tmpSteps, _tmpCalories, _tmpDistance);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The statement stays open here because the next emission needs it. The cursor is
            // closed even when mapping throws.
            _cursor.close();
        }
    }
}
