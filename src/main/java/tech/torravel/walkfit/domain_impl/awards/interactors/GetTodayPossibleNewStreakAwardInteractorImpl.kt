/*
 * Works out which streak award would be newly earned if the user keeps the streak going today. The
 * result is recomputed from the current date, the current streak and the best streak duration. A
 * null result means no such award.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.awards.interactors.GetTodayPossibleNewStreakAwardInteractor
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetBestStreakDurationFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakFlowInteractorImpl
import tech.torravel.walkfit.models.awards.AwardType

@Bound
internal class GetTodayPossibleNewStreakAwardInteractorImpl @Inject constructor(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getBestStreakDurationFlowInteractor: GetBestStreakDurationFlowInteractorImpl,
    private val getCurrentStreakFlowInteractor: GetCurrentStreakFlowInteractorImpl,
) : GetTodayPossibleNewStreakAwardInteractor {

    /**
     * combine emits nothing until each of the three flows has emitted once, then emits again
     * whenever any of them changes.
     */
    override fun observeTodayPossibleNewStreakAward(): Flow<AwardType.StreakAwardType?> {
        return combine(
            currentLocalDateProvider.dateFlow,
            getCurrentStreakFlowInteractor(),
            getBestStreakDurationFlowInteractor(),
        ) { date, streak, streakDays ->
            if (streakDays == 0) return@combine AwardType.StreakAwardType.DAY_1

            // This is the first entry, in declaration order, whose duration is longer than the
            // best streak, meaning the next tier not yet reached. If no entry is longer, every
            // tier is reached and the result is null.
            val typedDays: AwardType.StreakAwardType =
                AwardType.StreakAwardType.entries.firstOrNull { it.duration > streakDays }
                    ?: return@combine null

            // This is the entry whose duration exactly matches the streak length counted through
            // today. With no current streak the length is 1.
            val currentTypedDays: AwardType.StreakAwardType? = AwardType.StreakAwardType.entries
                .find { awardType ->
                    // Today counts towards the streak unless the streak already ends today
                    val daysInStreak: Int = (streak?.duration ?: 0) + if (streak?.endDate == date) 0 else 1
                    awardType.duration == daysInStreak
                }

            // For example, with a best streak of 6 days and a current streak of 6 days that ended
            // yesterday, daysInStreak is 7. The next tier is returned only if its duration is
            // exactly 7.
            typedDays.takeIf { typedDays == currentTypedDays }
        }
    }
}
