package tech.torravel.walkfit.data.workout.db.exercise

import androidx.room.Dao
import androidx.room.Query
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class WorkoutExerciseDao : BaseDao<WorkoutExerciseEntity>() {

    @Query("SELECT * FROM WorkoutExerciseEntity WHERE id =:id")
    abstract suspend fun findById(id: Long): WorkoutExerciseEntity?

    @Query("DELETE FROM WorkoutExerciseEntity")
    abstract suspend fun deleteAll()

    /**
     * Returns only ids, which setExercises compares against the incoming list to pick rows to
     * delete.
     */
    @Query("SELECT id FROM WorkoutExerciseEntity")
    abstract suspend fun getAllExercises(): MutableList<Long>

    @Query("DELETE FROM WorkoutExerciseEntity WHERE id =:id")
    abstract suspend fun deleteById(id: Long)

    // Deletes stored exercises missing from the given list, then inserts the list.
    open suspend fun setExercises(list: ArrayList<WorkoutExerciseEntity>) {
        val exerciseIds = getAllExercises()
        val newExerciseIds: List<Long> = list.map { it.id }
        // An empty list deletes every stored row. The set turns each membership check into a
        // lookup, and ids in both lists stay for insert.
        val idsToDelete = exerciseIds.minus(newExerciseIds.toSet())
        idsToDelete.forEach { id ->
            deleteById(id)
        }
        insertAll(list)
    }
}
