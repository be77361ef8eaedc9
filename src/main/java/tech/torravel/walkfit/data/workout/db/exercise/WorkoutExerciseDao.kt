/*
 * Room DAO for workout exercise rows, built on BaseDao, which supplies insertAll. Queries read
 * single rows, types, distinct preview names and audio file names, while setExercises syncs stored
 * rows to a given list by deleting stale ids before inserting.
 */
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

    @Query("SELECT DISTINCT preview FROM workout_exercises WHERE preview != 'NULL' AND preview != ''")
    abstract suspend fun getAllPreviews(): List<String>

    /**
     * Returns null when no exercise has that id.
     */
    @Query("SELECT type FROM workout_exercises WHERE id = :exerciseId")
    abstract suspend fun getTypeById(exerciseId: Long): String?

    // Every exercise's name and description audio, each name once.
    @Query(
        "SELECT audio_name AS file FROM workout_exercises WHERE audio_name IS NOT NULL AND audio_name != ''" +
            " UNION SELECT audio_description FROM workout_exercises WHERE audio_description IS NOT NULL AND audio_description != ''"
    )
    abstract suspend fun getAudioFileNames(): List<String>

    @Query("SELECT id FROM WorkoutExerciseEntity")
    abstract suspend fun getAllExercises(): MutableList<Long>

    @Query("DELETE FROM WorkoutExerciseEntity WHERE id =:id")
    abstract suspend fun deleteById(id: Long)

    // Deletes stored exercises missing from the given list, then inserts the list.
    open suspend fun setExercises(list: ArrayList<WorkoutExerciseEntity>) {
        val exerciseIds = getAllExercises()
        val newExerciseIds: List<Long> = list.map { it.id }
        // Stored ids absent from the new list; e.g. stored 1, 2, 3 and list 2, 3, 4 leave only 1
        // to delete.
        val idsToDelete = exerciseIds.minus(newExerciseIds.toSet())
        idsToDelete.forEach { id ->
            deleteById(id)
        }
        // Runs last, so ids kept in the list are passed to insertAll rather than deleted first.
        insertAll(list)
    }
}
