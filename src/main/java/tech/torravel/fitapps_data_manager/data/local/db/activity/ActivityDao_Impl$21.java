/*
 * Callable that feeds observeBySources' Flow. Each emission maps the five activity table columns
 * of every row to an ActivityEntity, keeping the source and date_time_utc order from the SQL. It
 * closes only the cursor between emissions.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$21 implements Callable {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ActivityDao_Impl$21(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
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
        // Re-runs with the source set bound once in observeBySources.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Only five columns are resolved because the activity table has no local date_time
            // column. Indexes are looked up by name, so column order is irrelevant.
            final int _cursorIndexOfDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_utc");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            // Presized to the row count. No rows give an empty emitted list.
            final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActivityEntity _item_1;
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
                // Arguments follow the insert column order: date_time_utc, source, steps,
                // calories, distance.
                _item_1 = new ActivityEntity(_tmpDateTimeUTC,_tmpSource,_tmpSteps,_tmpCalories,_tmpDistance);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Releasing the statement here would break the next emission, so only the cursor is
            // closed.
            _cursor.close();
        }
    }
}
