/*
 * Declares the content_hash lookup that returns the hash stored for a key; the insert and update
 * methods come from BaseDao.
 */
package tech.torravel.walkfit.data.workout.db.content_hash

import androidx.room.Dao
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class ContentHashDao : BaseDao<ContentHashEntity>() {

    @Query(
        """
        SELECT hash 
        FROM content_hash 
        WHERE `key` = :key
    """
    )
    abstract suspend fun getHashByKey(
        key: String
    ): String?

}
