package tech.torravel.walkfit.personal_plan.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

/**
 * Dates and goal types are passed as the raw strings stored in the entity, so callers must use the
 * same format as the stored rows.
 */
@Dao
abstract class PersonalPlanGoalsDao : BaseDao<PersonalPlanGoalsEntity>() {

    // region Retrieval

    @Query("SELECT * FROM personal_plan_goals")
    abstract fun observeAll(): Flow<List<PersonalPlanGoalsEntity>>

    /**
     * startDate is the primary key, so this list holds zero or one row.
     */
    @Query("SELECT * FROM personal_plan_goals WHERE startDate = :startDate")
    abstract suspend fun getByStartDate(startDate: String): List<PersonalPlanGoalsEntity>

    /**
     * Emits again whenever the table changes, and emits an empty list while no row has this date.
     */
    @Query("SELECT * FROM personal_plan_goals WHERE startDate = :startDate")
    abstract fun observeByStartDate(startDate: String): Flow<List<PersonalPlanGoalsEntity>>

    /**
     * goalType is not unique, so several start dates can match.
     */
    @Query("SELECT * FROM personal_plan_goals WHERE goalType = :goalType")
    abstract suspend fun getByGoalType(goalType: String): List<PersonalPlanGoalsEntity>

    @Query("SELECT * FROM personal_plan_goals WHERE goalType = :goalType")
    abstract fun observeByGoalType(goalType: String): Flow<List<PersonalPlanGoalsEntity>>

    // endregion Retrieval

    // region Deletion

    @Query("DELETE FROM personal_plan_goals")
    abstract suspend fun deleteAll()

    /**
     * Removes at most one row because startDate is the primary key.
     */
    @Query("DELETE FROM personal_plan_goals WHERE startDate = :startDate")
    abstract suspend fun deleteByStartDate(startDate: String)

    // endregion Deletion

}
