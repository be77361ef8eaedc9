/*
 * Synchronises the workout_blocks table with a given block list inside one Room transaction, then
 * runs the caller's exercise writes, and exposes Flow queries for one block and for a workout's
 * blocks with exercises.
 */
package tech.torravel.walkfit.data.workout.db.block

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class WorkoutBlockDao : BaseDao<WorkoutBlockEntity>() {

    @Transaction
    open suspend fun setBlocksWithExercises(
        blocks: ArrayList<WorkoutBlockEntity>,
        setExercises: suspend () -> Unit
    ) {
        val oldIds = getAllIds()
        val newIds = blocks.map { it.id }
        // getAllIds covers every workout, so any stored block absent from blocks is removed;
        // stored 1,2,3 with new 2,4 deletes 1 and 3.
        val idsForDelete = oldIds.minus(newIds.toSet())
        idsForDelete.forEach { deleteById(it) }
        insertAll(blocks)
        // The exercise writes run last, inside the same transaction as the block changes.
        setExercises.invoke()
    }

    @Query("DELETE FROM workout_blocks WHERE id = :id")
    abstract suspend fun deleteById(id: Long)

    @Query("SELECT * FROM workout_blocks WHERE id = :id")
    abstract fun observeById(id: Long): Flow<WorkoutBlockEntity?>

    @Query("SELECT * FROM workout_block_with_exercises_view WHERE workout_id = :workoutId")
    abstract fun observeBlocksWithExercises(workoutId: Long): Flow<List<WorkoutBlockWithExercisesDatabaseView>>

    @Query("SELECT id FROM workout_blocks")
    abstract suspend fun getAllIds(): List<Long>
}
