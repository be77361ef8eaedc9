/*
 * Pages ProgressHistoryDailyGoalDatabaseView rows through Room's LimitOffsetDataSource, which runs
 * the given query in LIMIT and OFFSET windows and hands each window's cursor to convertRows. The
 * false argument keeps those reads outside a transaction, and no table names are passed.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource

class ProgressDailyGoalLimitOffsetDataSource(
    database: RoomDatabase,
    query: RoomSQLiteQuery,
) : LimitOffsetDataSource<ProgressHistoryDailyGoalDatabaseView>(
        database,
        query,
        false
    ) {

    /**
     * Columns are read by position, so the query must select the nine view columns in the same
     * order as observeAllGoals.
     */
    override fun convertRows(cursor: Cursor): ArrayList<ProgressHistoryDailyGoalDatabaseView> {
        val _result: ArrayList<ProgressHistoryDailyGoalDatabaseView> = ArrayList(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: ProgressHistoryDailyGoalDatabaseView
            _item =
                ProgressHistoryDailyGoalDatabaseView(date = cursor.getString(0),
                    steps = cursor.getInt(1),
                    calories = cursor.getInt(2),
                    distance = cursor.getInt(3),
                    time = cursor.getLong(4),
                    caloriesGoal = cursor.getInt(5),
                    distanceGoal = cursor.getInt(6),
                    stepsGoal = cursor.getInt(7),
                    timeGoal = cursor.getInt(8))
            _result.add(_item)
        }

        return _result
    }
}
