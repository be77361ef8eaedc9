package tech.torravel.walkfit.features.statistics.components.best_results

import java.time.LocalDate
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

/**
 * Small shared callbacks picked by [id]: no-op handlers, first/last item selectors,
 * an always-true filter, the key of an insights item and one-day or one-month date steps.
 */
class BestResultsLambda(private val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (id) {
        // This group and the next two only check the argument's type and return Unit. A null or
        // mismatched argument throws.
        0, 2, 4, 6, 8, 10, 18, 21, 23, 25 -> {
            value as PeriodRange
            Unit
        }

        1, 3, 5, 7, 9, 11, 19, 20, 22, 24, 26 -> {
            value as GoalType
            Unit
        }

        12, 16, 17 -> {
            value as Int
            Unit
        }

        // first() and last() throw on an empty list.
        13 -> (value as List<*>).first() as StatisticsDailyGoalPeriodItem?

        14 -> (value as List<*>).last() as StatisticsDailyGoalPeriodItem?

        15 -> {
            // The nullable cast accepts null as well as an item, and the result is always true.
            value as StatisticsDailyGoalPeriodItem?
            true
        }

        27 -> (value as InsightsItem).key

        // Id 28 steps one day. Every other unlisted id steps one month, which clamps to the
        // month's end, so 31 January becomes the last day of February.
        28 -> (value as LocalDate).plusDays(1L)

        else -> (value as LocalDate).plusMonths(1L)
    }
}
