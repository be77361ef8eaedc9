package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetNeedToShowDailyGoalAchievedInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

/**
 * Bound to GetNeedToShowDailyGoalAchievedInteractor for injection; repository stays internal
 * because the extension in NeedToShowDailyGoalFlow.kt reads it.
 */
@Bound
class GetNeedToShowDailyGoalAchievedInteractorImpl(
    internal val repository: HistoryDailyGoalsRepository,
    private val prefsManager: HistoryDailyGoalsPrefsManager
) : GetNeedToShowDailyGoalAchievedInteractor {}
