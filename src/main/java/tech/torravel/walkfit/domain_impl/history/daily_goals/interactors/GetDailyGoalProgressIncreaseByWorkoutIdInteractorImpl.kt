/*
 * Turns the nearest plan goals for a date into a stream of what whole percentage of the steps goal
 * an estimated step count would cover, with null wherever no goals exist.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetDailyGoalProgressIncreaseByWorkoutIdInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractorImpl

@Bound
class GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl @Inject constructor(
    private val getNearestPlanGoalsFlowInteractor: GetNearestPlanGoalsFlowInteractorImpl,
) : GetDailyGoalProgressIncreaseByWorkoutIdInteractor {

    override operator fun invoke(
        date: LocalDate,
        estimatedSteps: suspend () -> Int,
    ): Flow<Int?> {
        // Requested once per call, outside the flow builder, so every collection of the returned
        // flow reuses this one upstream flow.
        val goalsFlow = getNearestPlanGoalsFlowInteractor.invoke(date)

        // Percentage of the steps goal covered by the estimated steps, null when there are no plan goals
        return flow {
            goalsFlow.collect { goals ->
                if (goals == null) {
                    emit(null)
                } else {
                    // Called again for each goals emission, so each percentage uses a fresh
                    // estimate.
                    val estimatedStepsValue = estimatedSteps.invoke()

                    // Integer arithmetic truncates: 4,599 estimated steps against a 6,000 goal
                    // gives 459,900 / 6,000 = 76.
                    emit(estimatedStepsValue.times(100).div(goals.steps))
                }
            }
        }
    }
}
