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
        // The id is today's date in the system default time zone, formatted by LocalDate.toString
        // as yyyy-MM-dd.
        return repository.deleteGoalById(LocalDate.now().toString())
    }
}
