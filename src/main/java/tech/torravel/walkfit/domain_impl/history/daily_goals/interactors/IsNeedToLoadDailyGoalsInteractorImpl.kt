/*
 * Binds IsNeedToLoadDailyGoalsInteractor for injection with a class that has no dependencies and
 * no members of its own.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.IsNeedToLoadDailyGoalsInteractor

@Bound
class IsNeedToLoadDailyGoalsInteractorImpl @Inject constructor(

) : IsNeedToLoadDailyGoalsInteractor
