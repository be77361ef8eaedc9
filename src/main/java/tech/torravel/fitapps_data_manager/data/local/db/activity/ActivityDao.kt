/*
 * Room queries over the activity table, each row keyed by a UTC time string and a source, and
 * over the activity_localtime view, which adds the row's local date_time. The bounds are compared
 * as text, so callers must pass them in the same sortable format as the stored rows. The same
 * range filter comes three ways: a suspend list, a Flow that re-emits when the table changes, and
 * a blocking call.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
internal abstract class ActivityDao : BaseDao<ActivityEntity>() {

    /**
     * A row that shares its time and source with a stored row replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsert(obj: List<ActivityEntity>): List<Long>

    /**
     * Both bounds are local date-times and both are included.
     */
    @Query("""
        DELETE 
        FROM activity
        WHERE source = :source 
            AND datetime(date_time_utc, 'localtime') BETWEEN :periodStart AND :periodEnd
    """)
    abstract suspend fun deleteActivities(source: String, periodStart: String, periodEnd: String)

    @Query("""
        DELETE 
        FROM activity
        WHERE source IN (:sources) 
            AND date(date_time_utc, 'localtime') IN (:dates)
    """)
    abstract suspend fun deleteBySourcesAndDates(sources: Set<String>, dates: Set<String>)

    /**
     * Keeps yesterday and today (local dates) and removes every other row.
     */
    @Query("""
        DELETE 
        FROM activity
        WHERE date(date_time_utc, 'localtime') <= date('now','-2 day', 'localtime') OR date(date_time_utc, 'localtime') > date('now', 'localtime')
    """)
    abstract suspend fun deleteOutdatedData()

    @Query("""
        SELECT *
        FROM activity_localtime
        WHERE source IN (:sources) 
            AND date_time BETWEEN :start AND :end
    """)
    abstract suspend fun getActivitiesBetween(
        sources: Set<String>,
        start: String,
        end: String
    ): List<ActivityLocaltimeDatabaseView>

    @Query("""
        SELECT *
        FROM activity_localtime
        WHERE source IN (:sources) 
            AND date_time BETWEEN :start AND :end
    """)
    abstract fun observeActivities(
        sources: Set<String>,
        start: String,
        end: String
    ): Flow<List<ActivityLocaltimeDatabaseView>>

    /**
     * Runs on the calling thread and returns the rows directly, so callers must keep it off the
     * main thread. The bounds are UTC date-times.
     */
    @Query("""
        SELECT *
        FROM activity_localtime
        WHERE source IN (:sources) 
            AND date_time_utc BETWEEN :start AND :end
    """)
    abstract fun getActivities(
        sources: Set<String>,
        start: String,
        end: String
    ): ArrayList<ActivityLocaltimeDatabaseView>

    @Query("""
        SELECT *
        FROM activity
        WHERE source IN (:sources) 
        ORDER BY source, date_time_utc
    """)
    abstract fun observeBySources(sources: Set<String>): Flow<List<ActivityEntity>>

    /**
     * The local date_time strings of one source's rows between start and end inclusive.
     */
    @Query("""
        SELECT date_time
        FROM activity_localtime
        WHERE source = :source
            AND date_time BETWEEN :start AND :end
    """)
    abstract suspend fun getActivities(source: String, start: String, end: String): List<String>

    @Query("""
        SELECT *
        FROM activity_localtime
        WHERE source IN (:sources) 
            AND date_time >= :date
    """)
    abstract fun getActivitiesFrom(date: String, sources: Set<String>): Flow<List<ActivityLocaltimeDatabaseView>>

    @Query("""
        SELECT *
        FROM activity_localtime
        WHERE date(date_time) IN (:dates) 
            AND source IN (:sources) 
    """)
    abstract suspend fun getActivitiesBySources(
        dates: Set<String>,
        sources: Set<String>
    ): List<ActivityLocaltimeDatabaseView>

    /**
     * SQL MAX yields NULL when the source has no row at or before dateTimeUTC.
     */
    @Query("""
        SELECT MAX(date_time_utc) 
        FROM activity 
        WHERE source = :source 
            AND date_time_utc <= :dateTimeUTC
    """)
    abstract suspend fun getLastActivityDateTime(source: String, dateTimeUTC: String): String?

    @Query("""
        SELECT EXISTS(
            SELECT date_time_utc
            FROM activity 
            WHERE date(date_time_utc, 'localtime') = :date
        )
    """)
    abstract suspend fun isExistsByDate(date: String): Boolean
}
