/*
 * Fetches every page of daily-goal streaks from the repository, starting at page 1, and saves each
 * non-empty page before requesting the next.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.LoadDailyGoalStreaksInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

@Bound
class LoadDailyGoalStreaksInteractorImpl @Inject constructor(
    private val repository: DailyGoalStreakRepository,
) : LoadDailyGoalStreaksInteractor {

    override suspend fun loadDailyGoalStreaks() = loadStreaks(page = 1)

    private suspend fun loadStreaks(page: Int) {
        val pageStreaks = repository.loadStreaks(page)
        // An empty page ends loading without saving, even if pageCount promises more pages.
        if (pageStreaks.streaks.isEmpty()) return
        repository.saveStreaks(pageStreaks.streaks)
        // Recursion continues while pages remain; with pageCount 3, pages 1, 2 and 3 are loaded,
        // one call deep per page.
        if (page + 1 <= pageStreaks.pageCount) {
            loadStreaks(page + 1)
        }
    }
}
