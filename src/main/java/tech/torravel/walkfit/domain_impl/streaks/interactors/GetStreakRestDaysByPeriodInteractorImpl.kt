/*
 * Exposes a date range's rest days as a Flow by passing both dates unchanged to
 * StreakRestDayRepository. Whether the bounds are inclusive, and when the Flow emits, is decided
 * by the repository.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.streaks.interactors.GetStreakRestDaysByPeriodInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository
import tech.torravel.walkfit.models.streaks.StreakRestDay

@Bound
class GetStreakRestDaysByPeriodInteractorImpl @Inject constructor(
    private val streakRestDayRepository: StreakRestDayRepository,
) : GetStreakRestDaysByPeriodInteractor {

    /** The rest days from [startDate] to [endDate], updated as they change. */
    operator fun invoke(startDate: LocalDate, endDate: LocalDate): Flow<List<StreakRestDay>> =
        streakRestDayRepository.observeRestDaysBetween(startDate, endDate)
}
