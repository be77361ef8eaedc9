/*
 * Turns stored walking history into a list of average goals with one entry for every day or every
 * month between start and end, inclusive. invoke picks monthly averages or per-day goals from the
 * repository and maps each emission through the matching fill function. Any slot without a stored
 * match gets a placeholder from createEmptyGoal. The output follows calendar order from start, not
 * the order the repository returns.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetAverageHistoryGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.AverageHistoryGoal
import tech.torravel.walkfit.models.history.daily_goals.AverageHistoryGoal.AveragePeriod
import tech.torravel.walkfit.models.history.daily_goals.AverageMonthlyHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

@Bound
class GetAverageHistoryGoalsInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
) : GetAverageHistoryGoalsInteractor {

    /**
     * The whole list is rebuilt on every repository emission, so a change to any stored goal
     * re-emits all slots.
     */
    override operator fun invoke(
        start: LocalDate,
        end: LocalDate,
        isExtendedTo12Weeks: Boolean,
    ): Flow<List<AverageHistoryGoal>> = when {
        // The monthly averages cover the range; start and end also shape which months are emitted.
        isExtendedTo12Weeks -> repository
            .getAverageMonthlyHistoryDailyGoals(start = start, end = end)
            .map { fillMonthlyEmpty(start, end, it) }

        else -> repository
            .observeGoals(startDate = start, endDate = end)
            .map { fillEmpty(start, end, it) }
    }

    private fun fillEmpty(
        start: LocalDate,
        end: LocalDate,
        goalsList: List<HistoryDailyGoal>,
    ) = buildList {
        // DAYS.between leaves out the end day, and the closed range adds it back, so Mar 1 to Mar
        // 7 gives 6 and seven entries. An end before start gives a negative count and an empty
        // list.
        val daysBetween = ChronoUnit.DAYS.between(start, end)
        (0..daysBetween).forEach { dayDiff ->
            add(
                element = goalsList.firstOrNull { it.date == start.plusDays(dayDiff) }?.let {
                    // A day's own totals become its averages. If several goals share a date, only
                    // the first in the list is used.
                    AverageHistoryGoal(
                        date = it.date,
                        avgSteps = it.steps,
                        avgCalories = it.calories,
                        avgDistance = it.distance,
                        avgTime = it.time,
                        averagePeriod = AveragePeriod.Day,
                    )
                } ?: createEmptyGoal(start.plusDays(dayDiff), AveragePeriod.Day)
            )
        }
    }

    private fun fillMonthlyEmpty(
        start: LocalDate,
        end: LocalDate,
        goalsList: List<AverageMonthlyHistoryDailyGoal>,
    ) = buildList {
        // Jan 1 to Mar 31 gives 2, so slots for Jan, Feb and Mar are built.
        val monthsBetween = ChronoUnit.MONTHS.between(start, end)
        (0..monthsBetween).forEach { monthDiff ->
            val startDate = start.plusMonths(monthDiff).withDayOfMonth(1)
            // Each slot is keyed by the first day of its month, so it matches only entries whose
            // monthStartDate is exactly that day.
            add(
                element = goalsList.firstOrNull { it.monthStartDate == startDate }?.let {
                    AverageHistoryGoal(
                        date = it.monthStartDate,
                        avgSteps = it.avgSteps,
                        avgCalories = it.avgCalories,
                        avgDistance = it.avgDistance,
                        avgTime = it.avgTime,
                        averagePeriod = AveragePeriod.Month,
                    )
                } ?: createEmptyGoal(startDate, AveragePeriod.Month)
            )
        }
    }

    /**
     * Every numeric field is set to -1 to mark a period with no stored goal, and callers reading
     * these values must treat -1 accordingly.
     */
    private fun createEmptyGoal(
        date: LocalDate,
        period: AveragePeriod,
    ) = AverageHistoryGoal(
        date = date,
        avgSteps = -1,
        avgCalories = -1,
        avgDistance = Meter(ComposeHelpers.toDoubleValue(-1, "value")),
        avgTime = (-1).seconds,
        averagePeriod = period
    )

}
