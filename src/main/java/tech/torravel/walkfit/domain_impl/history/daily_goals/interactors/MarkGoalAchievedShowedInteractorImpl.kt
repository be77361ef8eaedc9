package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.MarkGoalAchievedShowedInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager

/**
 * Declares no members, so every member of MarkGoalAchievedShowedInteractor must have a default
 * body.
 */
@Bound
class MarkGoalAchievedShowedInteractorImpl @Inject constructor(
    private val prefsManager: HistoryDailyGoalsPrefsManager,
) : MarkGoalAchievedShowedInteractor
