/*
 * Binds AddDailyGoalsInteractor to this class through Hilt, with HistoryDailyGoalsRepository
 * injected and exposed as a public property; the class body declares no members of its own.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.AddDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class AddDailyGoalsInteractorImpl @Inject constructor(
    val repository: HistoryDailyGoalsRepository,
) : AddDailyGoalsInteractor
