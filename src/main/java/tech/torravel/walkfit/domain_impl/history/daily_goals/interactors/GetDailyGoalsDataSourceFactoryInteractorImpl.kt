/*
 * Supplies the data source factory interface through a no-argument injected constructor; with no
 * body, it relies on members the interface defines.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetDailyGoalsDataSourceFactoryInteractor

@Bound
class GetDailyGoalsDataSourceFactoryInteractorImpl @Inject constructor() : GetDailyGoalsDataSourceFactoryInteractor
