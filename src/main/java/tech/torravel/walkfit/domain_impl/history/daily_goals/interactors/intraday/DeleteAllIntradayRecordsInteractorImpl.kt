/*
 * Deletes every stored intraday record through the repository's clear, without filtering by
 * source, type or period.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalIntradayRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.DeleteAllIntradayRecordsInteractor

@Bound
class DeleteAllIntradayRecordsInteractorImpl @Inject internal constructor(
    private val repository: HistoryDailyGoalIntradayRepositoryImpl,
) : DeleteAllIntradayRecordsInteractor {

    override suspend operator fun invoke() {
        repository.clear()
    }
}
