/*
 * Emits today's daily goal paired with its own date once its steps reach the target, and null
 * while they fall short. The check runs in the needToShowDailyGoalFlow extension, which reads
 * repository directly, so that field must stay visible within the module.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import javax.inject.Inject
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetNeedToShowDailyGoalAchievedInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class GetNeedToShowDailyGoalAchievedInteractorImpl @Inject constructor(
    internal val repository: HistoryDailyGoalsRepository,
    private val prefsManager: HistoryDailyGoalsPrefsManager
) : GetNeedToShowDailyGoalAchievedInteractor {
    /** Today's goal paired with its date once its steps reach the target, else null. */
    operator fun invoke(): Flow<Pair<ProgressHistoryDailyGoal, LocalDate>?> =
        needToShowDailyGoalFlow().map { goal -> goal?.let { it to it.date } }
}
