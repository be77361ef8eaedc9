/*
 * Loads the stored daily goals for a start date and sends them through the repository.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import tech.torravel.walkfit.domain.history.daily_goals.interactors.SendDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import javax.inject.Inject

@Bound
class SendDailyGoalsInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
) : SendDailyGoalsInteractor {

    override suspend fun send(startDate: LocalDate) {
        // The repository is queried by the date's ISO string, which matches the form the scheduler
        // passes to the worker.
        val goals = repository.getDailyGoals(startDate.toString())
        // An empty result means sendDailyGoals is never called for this date.
        if (goals.isEmpty()) {
            return
        }

        repository.sendDailyGoals(goals)
    }
}
