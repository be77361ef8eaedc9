/*
 * Saves a blank daily goal for a given date: it builds a HistoryDailyGoal whose counts, distance
 * and duration are all zero and passes it to the repository.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import javax.inject.Inject
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.domain.history.daily_goals.interactors.AddEmptyDailyGoalInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

@Bound
class AddEmptyDailyGoalInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : AddEmptyDailyGoalInteractor {

    override suspend operator fun invoke(date: LocalDate) {
        // The Int 0 is converted to a Double to make zero meters.
        val distance = Meter(ComposeHelpers.checkedIntToDouble(0, "value"))
        val result = HistoryDailyGoal(date, 0, 0, distance, Duration.ZERO)
        // Suspends until the repository's saveGoal finishes. Nothing here catches exceptions, so
        // any failure reaches the caller.
        repository.saveGoal(result)
    }
}
