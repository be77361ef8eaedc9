/*
 * Adds a streak award for the streak found at a given date. It picks the longest streak award type
 * whose duration that streak has reached. It skips the award if the previous streak had already
 * reached that type, unless the streak was checked.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.awards.interactors.AddStreakAwardIfNeedInteractor
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakByDateInteractorImpl
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

@Bound
class AddStreakAwardIfNeedInteractorImpl @Inject constructor(
    private val addAwardInteractor: AddAwardInteractorImpl,
    private val getStreakAwardTypeInteractor: GetStreakAwardTypeInteractorImpl,
    private val getStreakByDateInteractor: GetStreakByDateInteractorImpl,
) : AddStreakAwardIfNeedInteractor {

    override suspend fun addStreakAwardIfNeed(
        date: LocalDate,
        previousStreak: DailyGoalStreak?,
        isStreakChecked: Boolean
    ) {
        // With no streak found for the date, no award is added.
        val nearestStreak = getStreakByDateInteractor.invoke(date) ?: return
        // The longest streak award type whose duration the streak has reached
        val streakType = AwardType.StreakAwardType.values()
            .filter { it.duration <= nearestStreak.duration }
            .maxByOrNull { it.duration } ?: return

        // A null previous streak counts as 0. For example, a previous streak of 7 and a chosen
        // type of 7 returns early when unchecked, but still adds the award when isStreakChecked is
        // true.
        if ((previousStreak?.duration ?: 0) >= streakType.duration && !isStreakChecked) return

        val awardEndDate = nearestStreak.endDate
        // The award is dated at the streak's end date, not the passed date.
        addAwardInteractor.addAward(streakType, awardEndDate)
    }
}
