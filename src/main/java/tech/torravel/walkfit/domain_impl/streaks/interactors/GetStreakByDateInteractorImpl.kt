/*
 * Looks up the daily-goal streak for a single date with a one-shot suspending call.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetStreakByDateInteractor
import tech.torravel.walkfit.models.streaks.DailyGoalStreak
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

@Bound
class GetStreakByDateInteractorImpl @Inject constructor(
    private val dailyGoalStreakRepository: DailyGoalStreakRepository
) : GetStreakByDateInteractor {

    /**
     * Returns the repository's streak for the given date, or null when there is none.
     */
    suspend operator fun invoke(date: LocalDate): DailyGoalStreak? = dailyGoalStreakRepository.getStreakForDate(date)
}
