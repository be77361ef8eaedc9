/*
 * Saves a batch of raw intraday records by passing the list unchanged to the intraday repository's
 * add.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.core.annotations.KoverIgnore
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalIntradayRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.AddHistoryDailyGoalIntradaysInteractor
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

@KoverIgnore
@Bound
class AddHistoryDailyGoalIntradaysInteractorImpl @Inject internal constructor(
    private val repository: HistoryDailyGoalIntradayRepositoryImpl,
) : AddHistoryDailyGoalIntradaysInteractor {

    /**
     * No checks or changes happen here, so the repository alone decides how empty lists and
     * duplicate records are handled.
     */
    override suspend operator fun invoke(intradays: List<HistoryDailyGoalIntraday.Raw>) {
        repository.add(intradays)
    }
}
