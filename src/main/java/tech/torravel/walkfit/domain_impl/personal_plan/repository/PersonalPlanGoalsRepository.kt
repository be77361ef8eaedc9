package tech.torravel.walkfit.domain_impl.personal_plan.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals

interface PersonalPlanGoalsRepository {
    suspend fun saveGoals(goals: List<PersonalPlanGoals>)
    suspend fun saveGoal(goal: PersonalPlanGoals)
    /**
     * The goals in force on date: the latest ones starting on or before it.
     */
    suspend fun getNearestPlanGoals(date: LocalDate): PersonalPlanGoals?
    /**
     * The start date is a String here, unlike the LocalDate lookups.
     */
    suspend fun getGoalsByStartDate(startDate: String): PersonalPlanGoals?
    fun observeGoalsByStartDate(startDate: String): Flow<PersonalPlanGoals?>
    suspend fun getGoalsByDate(date: LocalDate): PersonalPlanGoals?
    /**
     * Loads the goals from the server into the local store.
     */
    suspend fun getAllGoals()
    /**
     * Null means there are no current goals. The update interactor then does nothing.
     */
    suspend fun getCurrentGoals(): PersonalPlanGoals?
    fun getLastGoalsFlow(): Flow<PersonalPlanGoals?>
    fun observeGoalsByDate(date: LocalDate): Flow<PersonalPlanGoals?>
}
