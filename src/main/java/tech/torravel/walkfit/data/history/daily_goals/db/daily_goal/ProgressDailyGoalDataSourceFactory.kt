/*
 * A paging DataSource.Factory whose create always throws NullPointerException, so it never yields
 * a data source.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import androidx.paging.DataSource

class ProgressDailyGoalDataSourceFactory : DataSource.Factory<Int, ProgressHistoryDailyGoalDatabaseView>() {
    override fun create(): DataSource<Int, ProgressHistoryDailyGoalDatabaseView> {
        throw NullPointerException()
    }
}
