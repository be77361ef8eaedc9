/*
 * Gives Room access to stored challenges through the shared base DAO. Single lookups and progress
 * updates are suspend calls. The list queries return Flows that Room re-emits when the table
 * changes, sorted from highest priority down.
 */
package tech.torravel.walkfit.data.challenges.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class ChallengeDao : BaseDao<ChallengeEntity>() {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM tb_challenge WHERE id = :id")
    abstract suspend fun getChallengeById(id: String): ChallengeEntity?


    @Query("SELECT * FROM tb_challenge ORDER BY priority DESC")
    abstract fun getAllChallenges(): Flow<List<ChallengeEntity>>

    /**
     * An empty id list matches no rows, so the Flow emits an empty list. Ids with no stored
     * challenge are left out of the result.
     */
    @Query("SELECT * FROM tb_challenge WHERE id IN (:ids) ORDER BY priority DESC")
    abstract fun observeChallengesByIds(ids: ArrayList<String>): Flow<List<ChallengeEntity>>

    @Query("SELECT * FROM tb_challenge WHERE status IN (:statuses) ORDER BY priority DESC")
    abstract fun observeChallengesByStatuses(statuses: ArrayList<String>): Flow<List<ChallengeEntity>>

    /**
     * Changes only the two progress columns of the matching row. An unknown id changes nothing.
     */
    @Query("UPDATE tb_challenge SET last_attempt_completed_at = :lastAttempt, is_completed = :isCompleted WHERE id = :challengeId")
    abstract suspend fun updateChallengeProgress(
        challengeId: String,
        lastAttempt: String,
        isCompleted: Boolean
    )

    /**
     * Sets the last attempt of the challenge of this type; the result is the number of rows
     * changed, 0 when no challenge of this type is stored.
     */
    @Query("UPDATE challenges SET last_attempt_completed = :completed, last_attempt_start_date = :startDate WHERE type = :type")
    abstract suspend fun updateLastAttempt(type: String, startDate: String, completed: Boolean): Int?
}
