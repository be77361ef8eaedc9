/*
 * Turns stored daily-goal records into a gap-free list of summary entries for a date range, with
 * one entry per day or one per calendar month. For Day it reads per-day goals from the repository.
 * For Month it widens the range to whole months and reads monthly records. Each repository
 * emission is rebuilt into a list that covers every slot in the range, in date order, with a -1
 * placeholder wherever no record matches.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal

@Bound
class GetSummaryHistoryGoalsInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : GetSummaryHistoryGoalsInteractor {

    override fun getSummaryGoals(
        fromDate: LocalDate,
        toDate: LocalDate,
        period: GetSummaryHistoryGoalsInteractor.SummaryPeriod
    ): Flow<List<SummaryHistoryGoal>> {
        return when (period) {
            GetSummaryHistoryGoalsInteractor.SummaryPeriod.Day -> {
                // The count is inclusive of both ends: 1 Mar to 3 Mar gives between = 2, so
                // offsets 0..2 yield three entries. If toDate is before fromDate, the count is
                // negative, the range is empty and an empty list is emitted.
                repository.observeGoals(fromDate, toDate).map { items ->
                    val datesCount = ChronoUnit.DAYS.between(fromDate, toDate)
                    // One entry per day of the range; days without data get a placeholder goal
                    buildList<SummaryHistoryGoal> {
                        (0L..datesCount).map { offset ->
                            val date = fromDate.plusDays(offset)
                            // This is a linear search for each day, and it takes the first record
                            // with that date, so any later duplicates for the same day are
                            // ignored.
                            val goal = items.find { it.date == date }
                            add(
                                if (goal != null) {
                                    SummaryHistoryGoal(
                                        goal.date,
                                        goal.steps,
                                        goal.calories,
                                        goal.distance,
                                        goal.time
                                    )
                                } else {
                                    emptyGoalFor(date)
                                }
                            )
                        }
                    }
                }
            }

            GetSummaryHistoryGoalsInteractor.SummaryPeriod.Month -> {
                // Both ends snap to whole months: 15 Jan to 10 Mar becomes 1 Jan to 31 Mar.
                val startOfMonth = fromDate.withDayOfMonth(1)
                val endOfMonth = toDate.withDayOfMonth(toDate.lengthOfMonth())
                // MONTHS.between(1 Jan, 31 Mar) is 2 because the last month is incomplete, and
                // offsets 0..2 then give Jan, Feb and Mar.
                repository.getSummaryMonthlyHistoryDailyGoals(startOfMonth, endOfMonth).map { items ->
                    val datesCount = ChronoUnit.MONTHS.between(startOfMonth, endOfMonth)
                    // One entry per month of the range, keyed by the first day of the month
                    buildList<SummaryHistoryGoal> {
                        (0L..datesCount).map { offset ->
                            val date = startOfMonth.plusMonths(offset).withDayOfMonth(1)
                            // Matching is on monthStartDate, so a record is found only when it is
                            // keyed by the first day of its month.
                            val goal = items.find { it.monthStartDate == date }
                            add(
                                if (goal != null) {
                                    SummaryHistoryGoal(
                                        goal.monthStartDate,
                                        goal.steps,
                                        goal.calories,
                                        goal.distance,
                                        goal.time
                                    )
                                } else {
                                    emptyGoalFor(date)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every metric is -1, including distance and duration, which sets a placeholder apart from a
     * stored zero.
     */
    private fun emptyGoalFor(date: LocalDate): SummaryHistoryGoal {
        return SummaryHistoryGoal(
            date,
            -1,
            -1,
            Meter(ComposeHelpers.toDoubleValue(-1, "value")),
            (-1).toDuration(DurationUnit.SECONDS)
        )
    }
}
