/*
 * Moves the stored current personal plan goals forward to the stage of the recommended plan that
 * applies today. On the IO dispatcher, it reads the current goals and the user, and rebuilds the
 * recommended plan from the user's intensity level and plan start date. It then picks the latest
 * stage already started. If that stage has a different start date from the stored goals, it is
 * passed to the add interactor and its targets are copied to the user. Any missing value, or a
 * goal type other than recommended, ends the call with no change.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.personal_plan.interactors.UpdateCurrentPersonalPlanGoalsIfNeedInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserGoalsInteractorImpl
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

@Bound
class UpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl @Inject constructor(
    private val repository: PersonalPlanGoalsRepository,
    private val createRecommendedPersonalPlanGoalsPlanInteractor: CreateRecommendedPersonalPlanInteractorImpl,
    private val getUserInteractor: GetUserInteractorImpl,
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    private val updateUserGoalsInteractor: UpdateUserGoalsInteractorImpl,
) : UpdateCurrentPersonalPlanGoalsIfNeedInteractor {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            val currentPersonalPlanGoals = repository.getCurrentGoals() ?: return@withContext
            // Only recommended goals are rewritten; goals of any other type are left as they are.
            if (currentPersonalPlanGoals.goalType != PersonalPlanGoalType.RECOMMENDED) return@withContext

            val user = getUserInteractor() ?: return@withContext
            val intensityLevel = user.intensityLevel ?: return@withContext
            val planStartDate = user.startPlanDate ?: return@withContext
            val personalPlan =
                createRecommendedPersonalPlanGoalsPlanInteractor(
                    intensityLevel = intensityLevel,
                    user = user,
                    startDate = planStartDate
                )

            // Latest goals of the plan that have already started by today
            val currentDate = LocalDate.now()
            // findLast returns the last stage in list order whose start date is not after today.
            // For example, with stages starting on Jan 1, Jan 8 and Jan 15 and today being Jan 10,
            // it picks the Jan 8 stage. If every stage starts after today, nothing changes.
            val maxGoal = personalPlan.goals.findLast { currentDate >= it.startDate } ?: return@withContext

            // An equal start date means the stored goals already are today's stage, so repeated
            // runs on the same stage do nothing.
            if (currentPersonalPlanGoals.startDate == maxGoal.startDate) return@withContext

            // The new goals are stored, and sent later with a random delay, before the user's
            // targets are copied from the same goal.
            addPersonalPlanGoalsInteractor(
                goals = maxGoal,
                withRandomDelay = true
            )

            // time is a Duration cut down to whole seconds, so 30 min 45.9 s becomes 1845.
            updateUserGoalsInteractor(
                steps = maxGoal.steps,
                calories = maxGoal.calories,
                distance = maxGoal.distance,
                time = maxGoal.time.inWholeSeconds
            )
        }
    }
}
