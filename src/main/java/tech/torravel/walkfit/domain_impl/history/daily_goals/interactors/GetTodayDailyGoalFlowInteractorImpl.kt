/*
 * Emits the progress goal for the current date and keeps following it as the stored goal changes
 * and as the date provider moves to a new day. A stored goal passes straight through. With none
 * stored, an authorized user gets an empty goal created and then read back once, while anyone else
 * gets null. Equal consecutive goals from the repository are dropped before this choice is made.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class GetTodayDailyGoalFlowInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
    private val addEmptyDailyGoalInteractor: AddEmptyDailyGoalInteractorImpl,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val getProgressDailyGoalInteractor: GetProgressDailyGoalInteractorImpl,
) : GetTodayDailyGoalFlowInteractor {
    override fun getTodayDailyGoalFlow(): Flow<ProgressHistoryDailyGoal?> {
        // flatMapLatest cancels the previous day's repository collection as soon as a new date
        // arrives, so once dateFlow moves from one day to the next, no goal of the earlier day is
        // emitted.
        return currentLocalDateProvider.dateFlow.flatMapLatest { today ->
            repository.getProgressDailyGoalFlow(today).distinctUntilChanged().map { goal ->
                when {
                    goal != null -> goal
                    // No goal stored for today: an authorized user gets an empty one created
                    isUserAuthorizedInteractor.isUserAuthorized() -> {
                        // The empty goal is inserted first so that the progress read on the next
                        // line finds a stored row.
                        addEmptyDailyGoalInteractor(today)
                        getProgressDailyGoalInteractor.repository.getProgressDailyGoal(today)
                    }
                    else -> null
                }
            }
        }
    }
}
