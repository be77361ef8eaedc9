/*
 * Room queries for intraday goal records: reads by period or end time, sums rows sharing a start
 * or a rounded minute, derives average and best totals, and trims the table by row count, by
 * source or by sampling. getUnsyncedGroups and getSelectedUnsyncedSteps read what is still
 * unsynced, and markSynced then flags rows by end time alone. If markSynced is given a later end
 * time than the groups that were read, it also flags rows that were never sent.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.intraday

import tech.torravel.walkfit.data.history.daily_goals.db.stats.DaysStatsProjection
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

/**
 * Room generates every query from the annotations, and the class holds no state of its own.
 */
@Dao
abstract class HistoryDailyGoalIntradayDao : BaseDao<HistoryDailyGoalIntradayEntity>() {

    /**
     * Rows starting at or after time are returned, and the newest end comes first.
     */
    @Query(
        """
            SELECT * FROM history_daily_goal_intraday
            WHERE start >= :time AND source = :source AND type = :type
            ORDER BY end DESC
        """
    )
    /**
     * Source and type must match exactly, and rows with a null start never pass the >= test, so
     * they are never returned.
     */
    abstract suspend fun getIntradayForPeriod(
        time: Long,
        source: String,
        type: String
    ): List<HistoryDailyGoalIntradayEntity>

    /**
     * Keeps rows whose start lies in [start, end] inclusive and merges rows with an identical
     * start by summing value and taking the largest end. In SQLite, bare columns next to a single
     * MAX take the values of the row with that max, so realEnd, sourceId and isSynced come from
     * that row. For example, (start 1000, end 2000, value 3) and (start 1000, end 2500, value 4)
     * become one row with value 7 and end 2500.
     */
    @Query(
        """
            WITH filtered AS (
                SELECT * FROM history_daily_goal_intraday
                WHERE start BETWEEN :start AND :end
                AND source = :source AND type = :type
                ORDER BY start ASC
            ),
              grouped_by_time AS (
                  SELECT sourceId, source, type,
                         SUM(value) AS value,
                         start AS start,
                         MAX(end) AS end,
                         end AS realEnd,
                         isSynced
                  FROM filtered
                  GROUP BY start
            )

            SELECT * FROM grouped_by_time
            ORDER BY end ASC
        """
    )
    abstract suspend fun getGroupedByTime(
        start: Long,
        end: Long,
        source: String,
        type: String
    ): List<HistoryDailyGoalIntradayGroupedByTimeProjection>

    // Removes up to :count of the oldest records once the table holds more than 10000 of them
    @Query(
        """
            DELETE FROM history_daily_goal_intraday
            WHERE sourceId IN (
                SELECT record.sourceId
                FROM history_daily_goal_intraday AS record

                WHERE (
                    SELECT
                       CASE WHEN COUNT(*) > 10000 THEN 1
                       ELSE 0 END
                    FROM history_daily_goal_intraday
                    ) = 1

                ORDER BY record.`end` DESC
                LIMIT :count OFFSET 10000
            )
        """
    )
    /**
     * OFFSET 10000 skips the 10000 newest ends, and LIMIT then caps how many of the rest are
     * deleted. With 10050 rows and count 100, the 50 oldest are removed; with 10000 rows or fewer,
     * the guard returns 0 and nothing goes.
     */
    abstract suspend fun deleteOlderThan(count: Int)

    @Query(
        """
            DELETE FROM `history_daily_goal_intraday` WHERE source = :source
            AND `history_daily_goal_intraday`.`end` < :count
        """
    )
    /**
     * Deletes rows of this source whose end is strictly below count, compared as a raw number, and
     * leaves other sources untouched. Because count is an Int, the bound cannot exceed the Int
     * range even though end is a Long.
     */
    abstract suspend fun deleteBySource(
        source: String,
        count: Int
    )

    @Query(
        """
        DELETE FROM history_daily_goal_intraday AS record

        WHERE record.sourceId NOT IN (
            SELECT latest_records.sourceId
            FROM (
                SELECT *,
                    RANK() OVER (
                        ORDER BY start DESC
                        ) AS rank
                FROM history_daily_goal_intraday
                ORDER BY start DESC
                LIMIT 8640
             ) AS latest_records
            WHERE latest_records.rank % 20 = 1

            UNION

            SELECT sub.sourceId
            FROM (SELECT * FROM history_daily_goal_intraday LIMIT 8640) AS sub
        )
        """
    )
    /**
     * Deletes every row except those in two kept sets. The first set is every row whose rank among
     * the 8640 newest starts is 1, 21, 41 and so on; tied starts share a rank, so ties are kept
     * together. The second set is whatever 8640 rows the unordered subquery returns. With 8640
     * rows or fewer, that subquery returns all of them, so nothing is deleted.
     */
    abstract suspend fun deleteAll()

    @Query(
        """
            WITH filtered AS (
                SELECT start AS groupingByDate, type, value
                FROM history_daily_goal_intraday
            ),

              grouped_by_time AS (
                    SELECT SUM(CASE WHEN type = 'STEPS' THEN value ELSE 0 END) AS totalSteps,
                           SUM(CASE WHEN type = 'CALORIES' THEN value ELSE 0 END) AS totalCalories,
                           SUM(CASE WHEN type = 'DISTANCE' THEN value ELSE 0 END) AS totalDistance,
                           SUM(CASE WHEN type = 'TIME' THEN value ELSE 0 END) AS totalTime
                    FROM filtered
                    GROUP BY groupingByDate
            ),

               aggregated_stats AS (
                    SELECT CAST(COALESCE(AVG(totalSteps), 0) AS INTEGER) AS avgSteps,
                           COALESCE(AVG(totalCalories), 0) AS avgCalories,
                           COALESCE(AVG(totalDistance), 0) AS avgDistance,
                           CAST(COALESCE(AVG(totalTime), 0) AS INTEGER) AS avgTime,
                           CAST(COALESCE(MAX(totalSteps), 0) AS INTEGER) AS bestDaySteps,
                           COALESCE(MAX(totalCalories), 0) AS bestDayCalories,
                           COALESCE(MAX(totalDistance), 0) AS bestDayDistance,
                           CAST(COALESCE(MAX(totalTime), 0) AS INTEGER) AS bestDayTime
                    FROM grouped_by_time
               )

            SELECT *
            FROM aggregated_stats
        """
    )
    /**
     * Groups all rows by their exact start value and sums each type label into its own column,
     * then averages and takes the maximum across those groups. COALESCE gives 0 on an empty table.
     * Steps and time are cast to INTEGER, which truncates: group totals of 100 and 151 steps
     * average to 125.5, stored as 125.
     */
    abstract suspend fun getDaysStats(): DaysStatsProjection

    /**
     * Rows with an existing key are replaced whole, synced flag included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceAll(entities: List<HistoryDailyGoalIntradayEntity>): List<Long>

    /**
     * Raw rows whose end lies in [from, to], both bounds inclusive, oldest end first.
     */
    @Query("SELECT * FROM daily_goal_intradays WHERE source = :source AND type = :type AND `end` BETWEEN :from AND :to ORDER BY `end` ASC")
    abstract suspend fun getRowsByEnd(from: Long, to: Long, source: String, type: String): List<HistoryDailyGoalIntradayEntity>

    /**
     * Unsynced rows of one source summed per source id, type and minute, at most [limit] groups.
     */
    @Query(
        """
            WITH intradays_grouped_per_minute AS (
                SELECT source, source_id, type,
                    SUM(value) AS total_value,
                    MAX(`end`) AS real_end_time,
                    CASE WHEN `end` % 60000 = 0 THEN `end` ELSE (`end` / 60000 + 1) * 60000 END AS end_time,
                    MIN(synced) AS all_synced,
                    SUM(`end` - start) AS total_duration
                FROM daily_goal_intradays
                WHERE source = :source
                GROUP BY source, source_id, type, end_time
                HAVING all_synced = 0
                ORDER BY end_time ASC, type ASC
                LIMIT :limit
            )
            SELECT source, source_id, type, real_end_time, total_value,
                MAX(end_time - total_duration, end_time - 60000) AS start_time, end_time, all_synced
            FROM intradays_grouped_per_minute
        """
    )
    /**
     * end_time rounds each end up to the next minute, so 125000 becomes 180000 and 120000 stays.
     * start_time is the later of end_time minus the summed durations and end_time minus one
     * minute, so a group spans at most a minute: a duration of 30000 gives 150000. MIN(synced) = 0
     * keeps groups holding any unsynced row, and the limit counts groups, not rows.
     */
    abstract suspend fun getUnsyncedGroups(source: String, limit: Int): List<HistoryDailyGoalIntradayGroupedByTimeProjection>

    /**
     * Unsynced steps of the selected integration.
     */
    @Query(
        """
            SELECT COALESCE(MAX(total_value), 0)
            FROM (
                SELECT SUM(value) AS total_value
                FROM daily_goal_intradays
                WHERE type = 'steps' AND synced = 0
                    AND source = (SELECT source FROM integrations WHERE selected = 1)
            )
        """
    )
    /**
     * The inner SUM is null when no row matches, and the outer MAX and COALESCE turn that into 0.
     * If several integrations are selected, the scalar subquery uses only one source.
     */
    abstract suspend fun getSelectedUnsyncedSteps(): Int

    /**
     * Marks every row of this source and type ending at or before [endTime] synced.
     */
    @Query("UPDATE daily_goal_intradays SET synced = 1 WHERE source = :source AND type = :type AND `end` <= :endTime")
    abstract suspend fun markSynced(endTime: Long, type: String, source: String)
}
