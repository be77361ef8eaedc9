/*
 * Walks the server's rest-day pages from page 1 and removes each returned batch through the
 * repository's deleteRestDays. It then asks the streak widget to refresh.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.LoadStreakRestDaysInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractorImpl

@Bound
class LoadStreakRestDaysInteractorImpl @Inject constructor(
    private val streakRestDayRepository: StreakRestDayRepository,
    private val enqueueRefreshStreakWidgetInteractor: EnqueueRefreshStreakWidgetInteractorImpl,
) : LoadStreakRestDaysInteractor {
    override suspend fun loadStreakRestDays() {
        // Paging always starts at 1. An empty first page ends the walk at once, after a single
        // widget refresh.
        loadStreaks(1)
    }

    // Loads the given page and then the following ones recursively
    suspend fun loadStreaks(page: Int) {
        val streakRestDaysResponse = streakRestDayRepository.loadStreakRestDays(page)
        // An empty page stops the recursion whatever pageCount says, so nothing is deleted for it.
        if (streakRestDaysResponse.restDays.isEmpty()) {
            enqueueRefreshStreakWidgetInteractor.enqueue()
            return
        }
        streakRestDayRepository.deleteRestDays(streakRestDaysResponse.restDays)

        val nextPage = page + 1
        // pageCount is inclusive. For example, pageCount 3 means pages 1, 2 and 3 are each loaded,
        // and the walk stops when nextPage is 4.
        if (nextPage <= streakRestDaysResponse.pageCount) {
            loadStreaks(nextPage)
        }

        // This runs once per non-empty page as the recursion unwinds. With pages 1 to 3 all
        // non-empty, enqueue is called three times.
        enqueueRefreshStreakWidgetInteractor.enqueue()
    }
}
