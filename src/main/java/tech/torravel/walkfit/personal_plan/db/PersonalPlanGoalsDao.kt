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

    @Query("SELECT * FROM personal_plan_goals ORDER BY start_date DESC LIMIT 1")
    abstract suspend fun getLast(): PersonalPlanGoalsEntity?

    @Query("SELECT * FROM personal_plan_goals ORDER BY start_date DESC LIMIT 1")
    abstract fun observeLast(): Flow<PersonalPlanGoalsEntity?>

    /**
     * startDate is the primary key, so this finds zero or one row.
     */
    @Query("SELECT * FROM personal_plan_goals WHERE start_date = :startDate LIMIT 1")
    abstract suspend fun getByStartDate(startDate: String): PersonalPlanGoalsEntity?

    /**
     * Emits again whenever the table changes, and emits null while no row has this date.
     */
    @Query("SELECT * FROM personal_plan_goals WHERE start_date = :startDate")
    abstract fun observeByStartDate(startDate: String): Flow<PersonalPlanGoalsEntity?>

    /**
     * The goals in force on date: the latest ones starting on or before it.
     */
    @Query("SELECT * FROM personal_plan_goals WHERE start_date <= :date ORDER by start_date DESC LIMIT 1")
    abstract suspend fun getNearest(date: String): PersonalPlanGoalsEntity?

    @Query("SELECT * FROM personal_plan_goals WHERE start_date <= :date ORDER by start_date DESC LIMIT 1")
    abstract fun observeNearest(date: String): Flow<PersonalPlanGoalsEntity?>

    @Query("SELECT steps FROM personal_plan_goals WHERE start_date <= :date ORDER by start_date DESC LIMIT 1")
    abstract suspend fun getNearestSteps(date: String): Int?

    // endregion Retrieval


}
