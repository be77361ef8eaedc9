/*
 * Room DAO for the workouts table, built on BaseDao, which supplies insertAll. Suspend methods run
 * once, while the Flow-returning queries re-emit whenever Room sees the tables they read change.
 * Block-related queries filter workouts through workouts_blocks_join, and the plan queries read
 * workout_external_view rather than the table. setWorkouts combines getAllWorkouts, deleteById and
 * insertAll so that the stored rows end up matching the given list.
 */
package tech.torravel.walkfit.data.workout.db.workout

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView

@Dao
abstract class WorkoutDao : BaseDao<WorkoutEntity>() {

    @Query("DELETE FROM workouts WHERE id = :id")
    abstract suspend fun deleteById(id: Long)

    @Query("SELECT * FROM workouts")
    abstract suspend fun getAllWorkoutEntities(): List<WorkoutEntity>

    @Query(
        value = """
        SELECT id 
        FROM workouts 
    """
    )
    abstract suspend fun getAllWorkouts(): List<Long>

    // Deletes stored workouts missing from the given list, then inserts the given ones
    suspend fun setWorkouts(workouts: ArrayList<WorkoutEntity>) {
        // Only ids are read, and the set difference picks the rows to drop: with stored ids [1, 2,
        // 3] and given ids [2, 4], ids 1 and 3 are deleted, then all given rows go to insertAll.
        val setWorkoutIds: List<Long> = getAllWorkouts()
        val workoutIds = workouts.map { ex -> ex.id }
        val toDelete = setWorkoutIds - workoutIds.toSet()

        toDelete.forEach { workoutId ->
            deleteById(workoutId)
        }
        insertAll(workouts)
    }

    @Update(entity = WorkoutEntity::class)
    abstract suspend fun updateWorkouts(workoutEntities: List<WorkoutEntity>)

    @Transaction
    @Query(
        value = """
        SELECT *
        FROM workouts
        WHERE id = :id
    """
    )
    /**
     * Returns null when no row has this id.
     */
    abstract suspend fun getWorkoutById(id: Long): WorkoutEntity?

    @Transaction
    @Query(
        value = """
        SELECT *
        FROM workouts
        WHERE id = :id
    """
    )
    /**
     * Emits null while the id is absent and emits again after any change to workouts.
     */
    abstract fun observeWorkoutById(id: Long): Flow<WorkoutEntity?>

    /**
     * The WHERE on block_id drops the unmatched rows that the RIGHT JOIN keeps, so only workouts
     * linked to this block remain. A workout with several join rows for the block appears once per
     * row.
     */
    @Transaction
    @Query(
        value = """
        SELECT workouts.*
        FROM workouts_blocks_join
        RIGHT JOIN
        workouts ON workouts.id = workouts_blocks_join.workout_id
        WHERE workouts_blocks_join.block_id = :blockId
        ORDER BY workouts.id ASC
    """
    )
    abstract fun observeWorkoutsByBlock(blockId: Long): Flow<List<WorkoutEntity>>

    @Suppress(names = ["Unused"])
    @Transaction
    @Query(
        value = """
        SELECT *
        FROM workouts
        WHERE activityType =:activityId
    """
    )
    abstract fun observeWorkoutsByActivity(activityId: Long): Flow<List<WorkoutEntity>>

    /**
     * There is no block filter, so each workout appears once for every join row it has, and once
     * if it has none.
     */
    @Query(
        value = """
        SELECT workouts.*
        FROM workouts_blocks_join
        RIGHT JOIN
        workouts ON workouts_blocks_join.workout_id = workouts.id
        WHERE workouts.type = :type
    """
    )
    abstract fun observeWorkoutsByType(type: Long): Flow<List<WorkoutEntity>>

    @Suppress(names = ["Unused"])
    @Transaction
    @Query(
        value = """
        SELECT *
        FROM workouts AS workout 
        LEFT JOIN `workout_to_exercise` AS w2e 
        ON w2e.`workout_id` = workout.`id`
        LEFT JOIN `exercises` AS exercise 
        ON `w2e`.`exercise_id` = exercise.`id`
        WHERE workout.id = :id
    """
    )
    abstract suspend fun getWorkoutDetails(id: Long): WorkoutEntity?

    @Query(
        value = """
        SELECT workouts.*
        FROM workouts_blocks_join
        RIGHT JOIN
        workouts ON workouts.id = workouts_blocks_join.workout_id
        WHERE  workouts_blocks_join.block_id IS NULL
        AND workouts.type =:type
        AND workouts.id != IFNULL(:excludeId, -100)
        ORDER BY workouts.id ASC
        LIMIT :limit
    """
    )
    /**
     * block_id IS NULL keeps only workouts with no join row. For example, with type 2, excludeId
     * 5, limit 3 and unblocked ids 3, 5, 7, 9 of that type, the result is 3, 7, 9.
     */
    abstract fun observeWorkoutsInRange(
        type: Long,
        excludeId: Long,
        limit: Int
    ): Flow<List<WorkoutEntity>>

    /**
     * The plan's workouts in plan order; exercises are left empty.
     */
    @Query("SELECT * FROM workout_external_view WHERE join_training_plan_id = :planId ORDER BY join_position")
    abstract fun observeExternalByPlan(planId: Long): Flow<List<WorkoutExternalDatabaseView>>

    /**
     * Emits null when no view row has this join_id.
     */
    @Query("SELECT * FROM workout_external_view WHERE join_id = :joinId")
    abstract fun observeExternalByJoinId(joinId: Long): Flow<WorkoutExternalDatabaseView?>
}
