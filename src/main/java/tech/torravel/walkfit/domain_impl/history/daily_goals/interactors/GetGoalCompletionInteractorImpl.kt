/*
 * Reports how far a chosen day got towards one goal by choosing the repository lookup that matches
 * the goal type and returning its nullable Float unchanged.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetGoalCompletionInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
) : GetGoalCompletionInteractor {
    override suspend operator fun invoke(
        pickedDate: LocalDate,
        goalType: GetGoalCompletionInteractor.GoalType
    ): Float? {
        // Used as an expression with no else branch, the when must cover every GoalType, so adding
        // a type stops compilation here until it gets a branch.
        return when (goalType) {
            GetGoalCompletionInteractor.GoalType.Steps -> repository.getStepsGoalCompletion(pickedDate)
            GetGoalCompletionInteractor.GoalType.Calories -> repository.getCaloriesGoalCompletion(pickedDate)
            GetGoalCompletionInteractor.GoalType.Distance -> repository.getDistanceGoalCompletion(
                pickedDate
            )

            GetGoalCompletionInteractor.GoalType.Time -> repository.getTimeGoalCompletion(pickedDate)
        }
    }
}
