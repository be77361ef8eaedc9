/*
 * Room DAO for workouts_blocks_join, built on BaseDao. setBlockJoins reads the stored join ids,
 * deletes those absent from the given list, then inserts the list.
 */
package tech.torravel.walkfit.data.workout.db.workout_to_block

import androidx.room.Dao
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class WorkoutToWorkoutBlockDao : BaseDao<WorkoutToWorkoutBlockJoin>() {

    @Query("DELETE FROM workouts_blocks_join WHERE id = :id")
    abstract suspend fun deleteById(id: Long)

    @Query(
        value = """
        SELECT id 
        FROM workouts_blocks_join 
    """
    )
    abstract suspend fun getAllJoins(): List<Long>

    // Deletes stored joins missing from the given list, then inserts the given ones
    open suspend fun setBlockJoins(joins: ArrayList<WorkoutToWorkoutBlockJoin>) {
        val joinIds = getAllJoins()
        val newJoinIds = joins.map { it.id }
        // With stored ids [4, 5] and given ids [5, 6], only join 4 is deleted before insertAll
        // receives both given joins.
        val toDelete = joinIds - newJoinIds.toSet()

        toDelete.forEach { joinIds -> deleteById(joinIds) }
        insertAll(joins)
    }
}
