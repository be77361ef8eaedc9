/*
 * Adds Room queries over ReminderEntity to BaseDao: lookups by id, type and sync state, deletes, a
 * replace-on-conflict insert and a Flow of all rows. getUnsyncedReminders reads rows whose
 * isSynced is 0, Room's integer form of false, and markSynced sets that column to 1 for the ids it
 * is given.
 */
package tech.torravel.walkfit.data.reminder.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class RemindersDao : BaseDao<ReminderEntity>() {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ReminderEntity WHERE id = :id")
    abstract suspend fun getReminderById(id: Long): ReminderEntity?

    @Query("SELECT * FROM ReminderEntity")
    abstract suspend fun getAllReminders(): List<ReminderEntity>

    /**
     * Deleting an id that is not stored changes nothing and does not throw.
     */
    @Query("DELETE FROM ReminderEntity WHERE id = :id")
    abstract suspend fun deleteReminderById(id: Long)

    @Query("DELETE FROM ReminderEntity")
    abstract suspend fun deleteAllReminders()

    /**
     * Compares type exactly with the stored ReminderType key string that toEntity writes.
     */
    @Query("SELECT * FROM ReminderEntity WHERE type = :type")
    abstract suspend fun getRemindersByType(type: String): List<ReminderEntity>

    /**
     * Room runs this query again and emits a new list, ordered by highest id first, each time the
     * ReminderEntity table changes.
     */
    @Query("SELECT * FROM ReminderEntity ORDER BY id DESC")
    abstract fun observeReminders(): Flow<List<ReminderEntity>>

    @Query("SELECT * FROM ReminderEntity WHERE isSynced = 0")
    abstract suspend fun getUnsyncedReminders(): List<ReminderEntity>

    /**
     * Matches rows by primary key; entities whose id has no row are skipped, not inserted.
     */
    @Update
    abstract suspend fun updateReminders(reminders: ArrayList<ReminderEntity>)

    /** Writes the row whole, replacing the one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(entity: ReminderEntity): Long

    /** True once any reminder is stored. */
    @Query("SELECT count(*) FROM (SELECT 0 FROM ReminderEntity LIMIT 1)")
    abstract suspend fun hasReminders(): Boolean

    /**
     * An empty ids list updates no rows.
     */
    @Query("UPDATE ReminderEntity SET isSynced = 1 WHERE id IN (:ids)")
    abstract suspend fun markSynced(ids: ArrayList<Long>)
}
