/*
 * Reads streak rest days not yet synced, passes them to saveRestDays, then marks them synced by
 * date, all through one StreakRestDayRepository.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.SendNotSyncedStreakRestDaysInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository

@Bound
class SendNotSyncedStreakRestDaysInteractorImpl @Inject constructor(
    private val streakRestDayRepository: StreakRestDayRepository,
) : SendNotSyncedStreakRestDaysInteractor  {
    override suspend fun sendNotSyncedStreakRestDays() {
        val restDays = streakRestDayRepository.getNotSyncedRestDays()
        // With no rest days pending, neither the save nor the mark call is made.
        if (restDays.isEmpty()) return

        streakRestDayRepository.saveRestDays(restDays)
        // Marking follows the save, so a failed save leaves the days unmarked; each day is
        // identified by its date.
        streakRestDayRepository.markRestDaysSynced(restDays.map { it.date })
    }
}
