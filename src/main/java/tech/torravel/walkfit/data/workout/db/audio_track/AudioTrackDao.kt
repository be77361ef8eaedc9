/*
 * Room DAO for the `audio_tracks` table, adding a table-wide delete and a full read to the shared
 * `BaseDao` operations.
 */
package tech.torravel.walkfit.data.workout.db.audio_track

import androidx.room.Dao
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class AudioTrackDao : BaseDao<AudioTrackEntity>() {

    /**
     * With no WHERE clause, this deletes every row in the table.
     */
    @Query(
        """
        DELETE 
        FROM audio_tracks
    """
    )
    abstract suspend fun deleteAll()

    /**
     * Each column is aliased to its own name, matching the entity's field names.
     */
    @Query(
        """
        SELECT `audio_tracks`.`category` AS `category`, `audio_tracks`.`key` AS `key`, `audio_tracks`.`name` AS `name`, `audio_tracks`.`url` AS `url` 
        FROM audio_tracks
    """
    )
    /**
     * Returns an empty list when the table has no rows.
     */
    abstract suspend fun getAll(): List<AudioTrackEntity>
}
