package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.IsTodayDailyGoalAchievedInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class IsTodayDailyGoalAchievedInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : IsTodayDailyGoalAchievedInteractor {
    override suspend fun isAchievedToday(): Boolean {
        // Today in the system default time zone; achieved once the steps reach the steps goal,
        // as in NeedToShowDailyGoalFlow.
        val goal = repository.getProgressDailyGoal(LocalDate.now()) ?: return false
        return goal.steps.toFloat() / goal.stepsGoal >= 1f
    }
}
