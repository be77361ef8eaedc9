/*
 * Clears what both widget kinds show by passing null to the daily goals setter and the streak
 * setter. The two setters run at the same time, and invoke returns only after both have finished.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.walkfit.domain.widgets.interactors.ClearAllWidgetsInteractor
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.SetDailyGoalsDataWidgetInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.SetStreakWidgetDataInteractorImpl

@Bound
class ClearAllWidgetsInteractorImpl @Inject constructor(
    private val setDailyGoalsDataWidgetInteractor: SetDailyGoalsDataWidgetInteractorImpl,
    private val setStreakWidgetDataInteractor: SetStreakWidgetDataInteractorImpl
) : ClearAllWidgetsInteractor {
    override suspend operator fun invoke() {
        // If one child fails, the other is not cancelled and invoke does not throw. The exception
        // goes to the coroutine exception handler instead.
        supervisorScope {
            joinAll(
                launch {
                    setDailyGoalsDataWidgetInteractor(goal = null)
                },
                launch {
                    setStreakWidgetDataInteractor(data = null)
                }
            )
        }
    }
}
