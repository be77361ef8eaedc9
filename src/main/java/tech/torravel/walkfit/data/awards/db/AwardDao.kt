/*
 * Room DAO for stored awards, where each row is keyed by its type and category pair. One-shot
 * suspend reads return lists or single rows. Flow observers re-emit whenever the queried table
 * changes. Writes increment counts, set display flags or delete rows.
 */
package tech.torravel.walkfit.data.awards.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class AwardDao : BaseDao<AwardEntity>() {

    @Query("SELECT * FROM AwardEntity")
    abstract suspend fun getAllAwards(): List<AwardEntity>

    /**
     * Emits the whole list again after every change to the table, not only the changed rows.
     */
    @Query("SELECT * FROM AwardEntity")
    abstract fun observeAllAwards(): Flow<List<AwardEntity>>

    @Suppress("AndroidUnresolvedRoomSqlReference")
    @Transaction
    @Query("SELECT * FROM AwardEntity WHERE type = :awardType AND category = :category ORDER BY DATETIME(lastAchievedAt) DESC LIMIT 1")
    abstract fun observeAward(awardType: String, category: String, achievedAt:String): Flow<AwardEntity?>

    @Query("SELECT * FROM AwardEntity")
    abstract suspend fun getAllAwardsOnce(): List<AwardEntity>

    @Query("SELECT * FROM AwardEntity where type =:awardType")
    abstract suspend fun getAwardsByType(awardType: String): List<AwardEntity>?

    @Query("SELECT * FROM AwardEntity where type =:awardType AND category = :category")
    abstract suspend fun findAward(awardType: String, category: String): AwardEntity?

    @Query("DELETE FROM AwardEntity where type = :awardType AND category = :category")
    abstract suspend fun deleteAward(awardType: String, category: String)

    /**
     * Sets only wasShown for the pair, leaving acknowledged unchanged; an unmatched pair updates
     * nothing.
     */
    @Query("UPDATE AwardEntity SET wasShown = 1 WHERE type = :awardType AND category = :category")
    abstract suspend fun markAcknowledged(awardType: String, category: String)

    @Query("DELETE FROM AwardEntity")
    abstract suspend fun deleteAll()

    /** Rows of the category first achieved from start through end (ISO dates), oldest first. */
    @Query("SELECT * FROM awards WHERE category = :category AND first_achieved_at BETWEEN :start AND :end ORDER BY first_achieved_at ASC")
    abstract fun observeAwardsBetween(start: String, end: String, category: String): Flow<MutableList<AwardEntity>>

    /**
     * Applies to every row regardless of category or type.
     */
    @Query("UPDATE awards SET acknowledged = 1")
    abstract suspend fun acknowledgeAll()

    @Query("UPDATE awards SET acknowledged = 1 WHERE category = :category AND type = :type")
    abstract suspend fun acknowledge(type: String, category: String)

    @Query("UPDATE awards SET was_shown = 1")
    abstract suspend fun markAllShown()

    /** The type keys of the stored awards of this category. */
    @Query("SELECT type FROM awards WHERE category = :category")
    abstract suspend fun getTypesByCategory(category: String): MutableList<String>

    /** The stored count, or 0 when the award was never achieved. */
    @Query("SELECT times_achieved FROM awards WHERE category = :category AND type = :type LIMIT 1")
    abstract suspend fun getTimesAchieved(type: String, category: String): Int

    @Query("SELECT * FROM AwardEntity where type =:awardType")
    abstract fun observeAwards(awardType: String): Flow<List<AwardEntity>>

    /**
     * Increments inside SQL, so no separate read is needed. A missing row is not created, and
     * lastAchievedAt stays as stored.
     */
    @Query("Update AwardEntity SET timesAchieved = timesAchieved + 1 WHERE type = :awardType AND category = :category")
    abstract suspend fun updateAward(awardType: String, category: String)
}
