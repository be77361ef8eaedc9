/*
 * Hands a single streak rest day to the rest-day repository to be sent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.SendStreakRestDayInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository
import tech.torravel.walkfit.models.streaks.StreakRestDay

@Bound
class SendStreakRestDayInteractorImpl @Inject constructor(
    private val streakRestDayRepository: StreakRestDayRepository
) : SendStreakRestDayInteractor {
    /**
     * Suspends until saveRestDays returns, and passes the day through unchanged.
     */
    override suspend fun send(day: StreakRestDay) {
        streakRestDayRepository.saveRestDays(listOf(day))
    }
}
