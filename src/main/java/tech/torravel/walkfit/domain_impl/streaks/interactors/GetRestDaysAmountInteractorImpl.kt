/*
 * Counts the streak rest days within a date range as a flow of integers.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.streaks.interactors.GetRestDaysAmountInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository

@Bound
class GetRestDaysAmountInteractorImpl @Inject constructor(
    private val repository: StreakRestDayRepository
) : GetRestDaysAmountInteractor {
    /**
     * Each time the repository emits a list, it is mapped to its size. The count therefore updates
     * whenever the rest days in the range change.
     */
    override fun invoke(startDate: LocalDate, endDate: LocalDate): Flow<Int> =
        repository.observeRestDaysWithin(startDate, endDate).map { it.size }
}
