/*
 * Declares the queries on the streak_rest_days table. Two range queries stream results as Flows,
 * and one counts rest days whose step goal was missed. The remaining calls read unsynced rows,
 * mark dates synced and delete one date; insert and update are inherited from BaseDao.
 */
package tech.torravel.walkfit.data.streaks.db.rest_day

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class StreakRestDayDao : BaseDao<StreakRestDayEntity>() {

  /**
   * Both bounds are inclusive and compared as text, so the range follows calendar order only if
   * the date strings sort in date order.
   */
  @Query(
    value = """
            SELECT *
            FROM streak_rest_days
            WHERE date >= :startDate AND date <= :endDate
            ORDER BY date
        """
  )
  abstract fun getRestDays(startDate: String, endDate: String): Flow<ArrayList<StreakRestDayEntity>>

  /**
   * A rest day with no matching progress row still counts as unachieved, through the IS NULL
   * branch of the LEFT JOIN.
   */
  @Query(
    value = """
            SELECT COUNT(*) 
            FROM streak_rest_days restDays
                LEFT JOIN progress_daily_goal_view 
                    ON restDays.date = progress_daily_goal_view.date
            WHERE restDays.date BETWEEN :startDate AND :endDate
                AND (progress_daily_goal_view.steps < progress_daily_goal_view.steps_goal 
                    OR progress_daily_goal_view.steps IS NULL)
        """
  )
  abstract fun countUnachieved(startDate: String, endDate: String): Flow<Int>

  @Query(
    value = """
            SELECT * 
            FROM streak_rest_days
            WHERE synced = 0
        """
  )
  abstract suspend fun getUnsynced(): ArrayList<StreakRestDayEntity>

  /**
   * Sets synced to 1 for each listed date; dates that have no row are passed over without error.
   */
  @Query(
    value = """
            UPDATE streak_rest_days 
            SET synced = 1 
            WHERE date IN (:dates)
        """
  )
  abstract suspend fun markSynced(dates: ArrayList<String>)

  @Query(
    value = """
            DELETE FROM streak_rest_days
            WHERE date = :date
        """
  )
  abstract suspend fun deleteByDate(date: String)
}
