/*
 * Emits whether the user's current personal plan is completed, recomputed whenever the latest plan
 * goals or the user change. flatMapLatest cancels the previous user subscription each time new
 * goals arrive. Missing or LOCAL_ONLY goals emit false. Otherwise, for each user, a base plan is
 * rebuilt from the goal type and compared with the user's weekly goal.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.personal_plan.interactors.IsPersonalPlanCompletedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Bound
class IsPersonalPlanCompletedFlowInteractorImpl @Inject constructor(
    private val getLastPersonalPlanGoalsFlowInteractor: GetLastPersonalPlanGoalsFlowInteractorImpl,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val createPersonalPlanFromGoalInteractor: CreatePersonalPlanFromGoalInteractorImpl,
) : IsPersonalPlanCompletedFlowInteractor {

    override operator fun invoke(): Flow<Boolean> = getLastPersonalPlanGoalsFlowInteractor().flatMapLatest { goals ->
        if (goals != null && goals.goalType != PersonalPlanGoalType.LOCAL_ONLY) {
            // Null users are skipped, so nothing is emitted for these goals until a user exists.
            getUserFlowInteractor()
                .filterNotNull()
                .map { user ->
                    val basePersonalPlan = if (goals.goalType == PersonalPlanGoalType.RECOMMENDED) {
                        // A user with no intensity level is treated as BALANCED.
                        val intensityLevel = user.intensityLevel ?: IntensityLevel.BALANCED
                        createPersonalPlanFromGoalInteractor.recommendedInteractor(
                            intensityLevel,
                            user,
                            user.startPlanDateOrToday,
                        )
                    } else {
                        // Any non-recommended goal builds a custom plan from the goal's step
                        // count.
                        createPersonalPlanFromGoalInteractor.customInteractor(
                            user,
                            goals.steps,
                            user.startPlanDateOrToday,
                        )
                    }
                    // The comparison is strict: a weekly goal of 8 against 8 plan weeks gives
                    // false, and 9 gives true.
                    user.calculateWeeklyGoal(null) > basePersonalPlan.weeksAmount
                }
        } else {
            flowOf(false)
        }
    }
}
