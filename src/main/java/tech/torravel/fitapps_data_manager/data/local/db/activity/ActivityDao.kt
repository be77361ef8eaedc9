/*
 * Room queries over ActivityEntity rows, each keyed by a UTC time string and a source. Every range
 * method treats its window as half-open, with the start included and the end excluded. The bounds
 * are compared as text, so callers must pass them in the same sortable format as the stored rows.
 * The same range filter comes three ways: a suspend list, a Flow that re-emits when the table
 * changes, and a blocking call.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
internal abstract class ActivityDao : BaseDao<ActivityEntity>() {

    /**
     * The window is half-open. With the start at midnight of one day and the end at midnight of
     * the next, a row stamped exactly at the second midnight belongs only to the following day.
     */
    @Query("""
        	SELECT * FROM ActivityEntity 
        	WHERE dateTimeUTC >= :dateTimeFrom 
        	AND dateTimeUTC < :dateTimeTo 
        	AND source IN (:sources)
        """)
    abstract suspend fun getActivitiesInRange(
        sources: Set<String>,
        dateTimeFrom: String,
        dateTimeTo: String
    ): List<ActivityEntity>

    @Query("""
        	SELECT * FROM ActivityEntity 
        	WHERE dateTimeUTC >= :dateTimeFrom 
        	AND dateTimeUTC < :dateTimeTo 
        	AND source IN (:sources)
        """)
    abstract fun getActivities(
        sources: Set<String>,
        dateTimeFrom: String,
        dateTimeTo: String
    ): Flow<List<ActivityEntity>>

    @Query("""
        	SELECT * FROM ActivityEntity 
        	WHERE source IN (:sources)
        """)
    abstract fun observeBySources(sources: Set<String>): Flow<List<ActivityEntity>>

    @Query("""
        	SELECT * FROM ActivityEntity 
        	WHERE dateTimeUTC = :dateTime
        	AND source IN (:sources)
        """)
    abstract fun observeByDateAndSources(
        dateTime: String,
        sources: Set<String>
    ): Flow<List<ActivityEntity>>

    @Query("""
        	SELECT * FROM ActivityEntity 
        	WHERE dateTimeUTC = :dateTime
        """)
    abstract suspend fun getActivitiesByDateTime(dateTime: String): List<ActivityEntity>

    @Query("""
        	SELECT * FROM ActivityEntity 
        	WHERE dateTimeUTC >= :dateTimeFrom 
        	AND dateTimeUTC < :dateTimeTo
        	AND source IN (:sources)
        """)
    /**
     * Runs on the calling thread and returns the rows directly, so callers must keep it off the
     * main thread.
     */
    abstract fun getActivitiesBlocking(
        sources: Set<String>,
        dateTimeFrom: String,
        dateTimeTo: String
    ): ArrayList<ActivityEntity>

    /**
     * SQL SUM yields NULL when no row matches the window and source, which is why the result is a
     * nullable Double.
     */
    @Query("""
        	SELECT SUM(steps) FROM ActivityEntity 
        	WHERE dateTimeUTC >= :dateTimeFrom 
        	AND dateTimeUTC < :dateTimeTo
        	AND source = :source
        """)
    abstract suspend fun sumSteps(dateTimeFrom: String, dateTimeTo: String, source: String): Double?

    @Query("""
        	SELECT SUM(calories) FROM ActivityEntity 
        	WHERE dateTimeUTC >= :dateTimeFrom 
        	AND dateTimeUTC < :dateTimeTo
        	AND source = :source
        """)
    abstract suspend fun sumCalories(dateTimeFrom: String, dateTimeTo: String, source: String): Double?

    @Query("""
        	SELECT COUNT(*) FROM ActivityEntity 
        	WHERE dateTimeUTC IN (:dateTimes) 
        	AND source IN (:sources)
        """)
    /**
     * The key is time plus source, so each matching pair of values counts at most once.
     */
    abstract suspend fun countBySources(dateTimes: Set<String>, sources: Set<String>): Int

    /**
     * Unlike the other filters here, this one clears the window for every source.
     */
    @Query("""
        	DELETE FROM ActivityEntity 
        	WHERE dateTimeUTC >= :dateTimeFrom 
        	AND dateTimeUTC < :dateTimeTo
        """)
    abstract suspend fun deleteInRange(dateTimeFrom: String, dateTimeTo: String)

    @Query("""
        	DELETE FROM ActivityEntity 
        	WHERE dateTimeUTC IN (:dateTimes) 
        	AND source IN (:sources)
        """)
    abstract suspend fun deleteByDateTimesAndSources(dateTimes: Set<String>, sources: Set<String>)

    @Query("DELETE FROM ActivityEntity")
    abstract suspend fun deleteAllActivities()
}
