/*
 * Fetches the daily goal streaks not yet synced, sends them through the repository, then asks the
 * same repository to delete them by their start dates.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.SendNotSyncedDailyGoalStreaksInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

@Bound
class SendNotSyncedDailyGoalStreaksInteractorImpl @Inject constructor(
    private val repository: DailyGoalStreakRepository,
) : SendNotSyncedDailyGoalStreaksInteractor  {
    override suspend fun sendNotSyncedDailyGoalStreaks() {
        val stats = repository.getNotSyncedStreaks()
        // An empty list skips both the send and the delete calls.
        if (stats.isEmpty()) return

        repository.sendStreaks(stats)
        // Runs only after sendStreaks returns, so if sending throws, the delete is not reached;
        // the keys passed are each streak's startDate.
        repository.deleteStreaks(stats.map { it.startDate })
    }
}
