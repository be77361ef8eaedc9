package tech.torravel.walkfit.domain_impl.personal_plan.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals

interface PersonalPlanGoalsRepository {
    suspend fun saveGoals(goals: List<PersonalPlanGoals>)
    suspend fun saveGoal(goal: PersonalPlanGoals)
    suspend fun deleteGoalsByDate(date: LocalDate)
    /**
     * The start date is a String here, unlike the LocalDate lookups, and null is accepted.
     */
    suspend fun getGoalsByStartDate(startDate: String?): List<PersonalPlanGoals>
    fun observeGoalsByStartDate(startDate: String?): Flow<List<PersonalPlanGoals>>
    suspend fun getGoalsByDate(date: LocalDate): PersonalPlanGoals?
    suspend fun getAllGoals(): List<PersonalPlanGoals>
    /**
     * Null means there are no current goals. The update interactor then does nothing.
     */
    suspend fun getCurrentGoals(): PersonalPlanGoals?
    fun observeAllGoals(): Flow<List<PersonalPlanGoals>>
    fun observeGoalsByDate(date: LocalDate): Flow<PersonalPlanGoals?>
}
