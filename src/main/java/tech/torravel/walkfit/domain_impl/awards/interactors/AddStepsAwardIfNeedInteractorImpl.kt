package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import tech.torravel.walkfit.domain.awards.interactors.AddStepsAwardIfNeedInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanStepsGoalInteractorImpl
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class AddStepsAwardIfNeedInteractorImpl @Inject constructor(
    private val addAwardInteractor: AddAwardInteractorImpl,
    private val getNearestPlanStepsGoalInteractor: GetNearestPlanStepsGoalInteractorImpl,
) : AddStepsAwardIfNeedInteractor {

    /**
     * Adds a steps and steps goal related awards based on the steps range [[fromSteps]; [toSteps]].
     *
     * Every steps amount award whose amount lays in the passed range will be added.
     * In the case when goal of steps percentage (steps from the personal plan) lays in the passed range,
     * the related award will be added.
     *
     * @param date the date for which the award type will be associated.
     * @param fromSteps the lower bound of the steps range (excluded).
     * @param toSteps the upper bound of the steps range (included).
     * @param goalSteps the steps goal, which percentage will be used to calculate the award category's goal steps.
     * If null, the nearest plan steps goal is used.
     */
    override suspend fun addStepsAwardIfNeed(date: LocalDate, fromSteps: Int, toSteps: Int, goalSteps: Int?) = coroutineScope {
        // Each amount award fires only when its threshold falls in (fromSteps; toSteps], so
        // repeated calls over adjacent ranges add each award once.
        for (stepType in AwardType.StepsAwardType.Amount.entries) {
            if (stepType.stepsAmount > fromSteps && stepType.stepsAmount <= toSteps) {
                addAwardInteractor.addAward(stepType, date)
            }
        }

        // Without a passed goal or a plan goal, only the amount awards above are added.
        val steps = goalSteps ?: getNearestPlanStepsGoalInteractor.repository.getNearestPlanGoals(date)?.steps ?: return@coroutineScope

        for (goalType in AwardType.StepsAwardType.Goal.entries) {
            // Example: 50% of 8000 gives 4000; fractional results are truncated toward zero.
            val goal = (goalType.goalPercentage * steps / 100f).toInt()
            // Same half-open range as the amount awards.
            if (goal > fromSteps && goal <= toSteps) {
                addAwardInteractor.addAward(goalType, date)
            }
        }
    }
}
