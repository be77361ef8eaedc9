/*
 * Exposes the intraday repository as an internal property, which the add-or-update interactor
 * reads stored records through. The class adds no methods of its own.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalIntradayRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.GetIntradaysForPeriodInteractor

@Bound
class GetIntradaysForPeriodInteractorImpl @Inject internal constructor(
    internal val repository: HistoryDailyGoalIntradayRepositoryImpl,
) : GetIntradaysForPeriodInteractor
