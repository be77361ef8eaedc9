/*
 * Binds LastDateOfShowingGoalAchievedNotificationInteractor for injection with a class whose only
 * member is the injected HistoryDailyGoalsPrefsManager, held as a public property so that code
 * holding this class can reach it.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.LastDateOfShowingGoalAchievedNotificationInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager

@Bound
class LastDateOfShowingGoalAchievedNotificationInteractorImpl @Inject constructor(
    val repository: HistoryDailyGoalsPrefsManager
) : LastDateOfShowingGoalAchievedNotificationInteractor
