/*
 * Replaces the stored exercise rows with the given list. It reads the id, block id and position of
 * every row, deletes each key triple that no entity in the list carries, and then passes the whole
 * list to saveAll.
 */
package tech.torravel.walkfit.data.workout.db.block_exercise

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class WorkoutBlockExerciseDao : BaseDao<WorkoutBlockExerciseEntity>() {

    @Query(
        """
            SELECT 
                block_exercise_id, 
                block_id, 
                position 
            FROM workout_block_exercises
        """
    )
    abstract suspend fun getAllPrimaryKeys(): List<WorkoutBlockExerciseEntityPrimaryKeysProjection>

    @Query(
        """
            DELETE 
            FROM workout_block_exercises 
            WHERE block_id = :blockId 
                AND position = :position 
                AND block_exercise_id = :blockExerciseId
        """
    )
    abstract suspend fun deleteExercise(blockId: Long, blockExerciseId: Long, position: Int)

    @Transaction
    open suspend fun setExercises(list: ArrayList<WorkoutBlockExerciseEntity>) {
        // delete old exercises if they don't exist in new list
        val existingPrimaryKeys = getAllPrimaryKeys()
        // Keys are compared against the whole table, not only the blocks in the list, so rows of
        // blocks absent from the list are also deleted. For example, stored (1,10,0),(2,10,1) and
        // list (1,10,0),(3,10,1) delete only (2,10,1).
        val primaryKeysToDelete = existingPrimaryKeys.filter {
            list.none { entity ->
                entity.id == it.id &&
                        entity.blockId == it.blockId &&
                        entity.position == it.position
            }
        }
        primaryKeysToDelete.forEach { pk ->
            deleteExercise(pk.blockId, pk.id, pk.position)
        }

        saveAll(list)
    }
}
