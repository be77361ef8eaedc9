/*
 * delete makes a single call to the repository's fetchSplits and does nothing else, so its whole
 * effect is that method's. The class is bound to DeleteOutdatedDailyActivitySplitsInteractor
 * through @Bound.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalSplitsRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.DeleteOutdatedDailyActivitySplitsInteractor

@Bound
class DeleteOutdatedDailyActivitySplitsInteractorImpl @Inject internal constructor(
    private val repository: HistoryDailyGoalSplitsRepositoryImpl,
) : DeleteOutdatedDailyActivitySplitsInteractor {
    override suspend fun delete() {
        repository.fetchSplits()
    }
}
