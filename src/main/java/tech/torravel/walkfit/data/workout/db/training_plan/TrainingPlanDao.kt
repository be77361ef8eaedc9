/*
 * Declares the Room queries for stored training plans, as one-shot suspend reads and as Flow
 * observers that emit again when the queried tables change. Plan rows are written through saveAll
 * inherited from BaseDao, while rows in workout_training_plan are only deleted here. The relation
 * queries are marked @Transaction, so each plan and its join rows are read together.
 */
package tech.torravel.walkfit.data.workout.db.training_plan

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class TrainingPlanDao : BaseDao<TrainingPlanEntity>() {

    @Query("SELECT * FROM training_plan ORDER BY position")
    abstract suspend fun getAllPlans(): List<TrainingPlanEntity>

    @Query("SELECT * FROM training_plan ORDER BY position")
    abstract fun observeAllPlans(): Flow<List<TrainingPlanEntity>>

    @Query("SELECT * FROM training_plan WHERE plan_id = :planId")
    abstract fun observePlanById(planId: Long): Flow<TrainingPlanEntity>

    @Query("SELECT * FROM training_plan WHERE plan_id IN (:ids)")
    abstract fun observePlansByIds(ids: List<Long>): Flow<List<TrainingPlanEntity>>

    @Query("SELECT plan_id, position FROM training_plan")
    abstract fun observeAllPlanIdsWithPositions(): Flow<List<TrainingPlanIdWithPositionProjection>>

    /**
     * Finds another plan at the same position. IS NOT also matches when plan_id is null, LIMIT 1
     * keeps a single row, and the Flow emits null when there is none.
     */
    @Query("SELECT * FROM training_plan WHERE position = :position AND plan_id IS NOT :planId LIMIT 1")
    abstract fun observePlanByPosition(position: Int, planId: Long): Flow<TrainingPlanEntity?>

    /**
     * Null when no plan has this id.
     */
    @Query("SELECT position FROM training_plan WHERE plan_id = :planId")
    abstract suspend fun getTrainingPlanPosition(planId: Long): Int?

    // Removes the workout joins of stored plans missing from the new list, then stores the new plans.
    @Transaction
    open suspend fun setTrainingPlanWithWorkoutJoin(list: ArrayList<TrainingPlanEntity>) {
        // Example: stored ids {1, 2, 3} and new ids [2, 3, 4] delete the joins of plan 1 only;
        // this method does not delete plan 1's own row.
        val storedIds = getStoredPlanIds()
        val newIds = list.map { it.id }
        storedIds.subtract(newIds.toSet()).forEach { deleteJoinsForPlan(it) }
        // This runs in the same transaction as the deletions, so a failure here also rolls back
        // the join deletions above.
        saveAll(list)
    }

    // Count of the category's plans placed before the given position.
    @Query("SELECT COUNT() FROM training_plans WHERE category_id = :categoryId AND position < :position")
    abstract fun observePlanIndexInCategory(position: Int, categoryId: Long): Flow<Int>

    @Transaction
    @Query("SELECT * FROM training_plans ORDER BY position")
    abstract fun observeAllPlansWithJoins(): Flow<List<TrainingPlanWithWorkoutJoinsProjection>>

    // Plans of the workout program's category (id 1).
    @Transaction
    @Query("SELECT * FROM training_plans WHERE category_id = 1 ORDER BY position")
    abstract fun observeFirstCategoryPlansWithJoins(): Flow<List<TrainingPlanWithWorkoutJoinsProjection>>

    /**
     * An empty list keeps every plan. With a non-empty list, plans whose category_id is null are
     * also left out.
     */
    @Transaction
    @Query("SELECT * FROM training_plans WHERE category_id NOT IN (:ids) ORDER BY position")
    abstract fun observePlansWithJoinsExceptCategories(ids: List<Long>): Flow<List<TrainingPlanWithWorkoutJoinsProjection>>

    // The user's active plan; null while none is set or stored.
    @Transaction
    @Query("SELECT * FROM training_plans WHERE id = (SELECT active_training_plan_id FROM users LIMIT 1) LIMIT 1")
    abstract fun observeActivePlanWithJoins(): Flow<TrainingPlanWithWorkoutJoinsProjection?>

    @Query("SELECT system_name FROM training_plans WHERE id = :planId")
    abstract suspend fun getSystemName(planId: Long): String?

    @Query("SELECT DISTINCT plan_id FROM training_plan")
    abstract suspend fun getStoredPlanIds(): List<Long>

    @Query("DELETE FROM workout_training_plan WHERE training_plan_id = :planId")
    abstract suspend fun deleteJoinsForPlan(planId: Long)

    /**
     * Reads the name column, which TrainingPlanEntity maps to systemName, not to its title.
     */
    @Query(
        """
            SELECT name FROM training_plan
            WHERE plan_id = :planId
            """
    )
    internal abstract fun getPlanSystemName(planId: Long): String?
}
