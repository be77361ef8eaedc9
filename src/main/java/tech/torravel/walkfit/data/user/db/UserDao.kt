/*
 * Room queries on user_info, used as a one-user table: readers fetch the first row or one of its
 * columns, once through suspend calls or continuously through Flow, while insertWithClear deletes
 * every other id before saving so only that user remains.
 */
package tech.torravel.walkfit.data.user.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class UserDao : BaseDao<UserEntity>() {

    /**
     * Without ORDER BY, SQLite may return any row if several exist; only getLatestFlow picks the
     * newest by creation time.
     */
    @Query("SELECT * FROM user_info LIMIT 1")
    abstract suspend fun getCurrent(): UserEntity?

    @Query("SELECT * FROM user_info ORDER BY user_created_at DESC LIMIT 1")
    abstract fun getLatestFlow(): Flow<UserEntity?>

    @Query("SELECT * FROM user_info LIMIT 1")
    abstract fun getAllFlow(): Flow<UserEntity?>

    @Query("SELECT * FROM user_info LIMIT 1")
    abstract suspend fun getFirst(): UserEntity?

    @Query("SELECT * FROM user_info LIMIT 1")
    abstract fun getTertiaryFlow(): Flow<UserEntity?>

    @Query("SELECT * FROM user_info LIMIT 1")
    abstract suspend fun getByQuery(): UserEntity?

    @Query("SELECT * FROM user_info LIMIT 1")
    abstract fun getSecondaryFlow(): Flow<UserEntity?>

    // Removes every other user row, then inserts the given one.
    @Transaction
    open suspend fun insertWithClear(user: UserEntity) {
        // @Transaction makes the delete and the save atomic, so a failing save rolls the delete
        // back.
        deleteOthers(user.id)
        // save, not insert: insert ignores a row whose id exists, which would keep stale data.
        save(user)
    }

    @Query("SELECT user_created_at FROM user_info LIMIT 1")
    abstract fun observeCreatedAt(): Flow<String?>

    @Query("SELECT id FROM user_info LIMIT 1")
    abstract fun observeId(): Flow<Long?>

    @Query("SELECT user_units FROM user_info LIMIT 1")
    abstract suspend fun getUnits(): String?

    @Query("SELECT user_units FROM user_info LIMIT 1")
    abstract fun observeUnits(): Flow<String?>

    /**
     * Passing an id that is not in the table empties the table.
     */
    @Query("DELETE FROM user_info WHERE id != :id")
    abstract suspend fun deleteOthers(id: Long)

    /**
     * There is no WHERE clause, so every row gets the new goals.
     */
    @Query("UPDATE user_info SET user_goal_steps = :stepsGoal, user_goal_distance = :distanceGoal, user_goal_calories = :caloriesGoal, user_time_goal = :timeGoal")
    abstract suspend fun updateGoals(stepsGoal: Int, caloriesGoal: Int, timeGoal: Int, distanceGoal: Long)
}
