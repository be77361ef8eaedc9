package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.domain.history.daily_goals.interactors.MarkGoalAchievedShowedInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager

@Bound
class MarkGoalAchievedShowedInteractorImpl @Inject constructor(
    private val prefsManager: HistoryDailyGoalsPrefsManager,
) : MarkGoalAchievedShowedInteractor {

    // Clears the date stored when the goal was reached, so the screen is not due any more.
    override suspend fun execute() = prefsManager.sendStrategy().setValue(null)
}
