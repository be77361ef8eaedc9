/*
 * Exposes the repository's latest date with steps through a suspending invoke; no caching or extra
 * work happens here.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetLastDateWithStepsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

/**
 * Its invoke has no override modifier, so it is an extra operator reachable only through this
 * concrete type.
 */
@Bound
class GetLastDateWithStepsInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
) : GetLastDateWithStepsInteractor {

    /** The latest date with recorded steps, or null when there is none. */
    suspend operator fun invoke(): LocalDate? = repository.getLastDateWithSteps()
}
