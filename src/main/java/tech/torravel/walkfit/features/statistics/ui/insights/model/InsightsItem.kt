/*
 * Models the cards of an insights screen as a sealed set of immutable items, each with a fixed
 * string key per variant. MyDay carries today's and average totals with per-hour splits. Trends
 * and BestResults compute their summary figures (maxima, averages, totals) once, when the item is
 * built from its lists. Those figures count only values that pass isPositive.
 */
package tech.torravel.walkfit.features.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.utils.isPositive

@Stable
sealed interface InsightsItem {

    val key: String

    @Immutable
    data class MyDay(
        val currentTime: LocalTime,
        val todayValue: Float,
        val averageValue: Float,
        val todayHourSplits: PersistentMap<Int, Float>,
        val averageHourSplits: PersistentMap<Int, Float>,
        val units: Units,
        val goalType: GoalType,
        val initialLoading: Boolean,
    ) : InsightsItem {

        override val key: String
            get() = "my_day"

    }

    @Immutable
    data class Trends(
        val previous: PersistentList<Float>,
        val current: PersistentList<Float>,
        val selectedPeriod: PeriodRange,
        val goalType: GoalType,
        val units: Units,
    ) : InsightsItem {

        /**
         * Takes the max over both periods together, so previous [2, 0] and current [5] give 5. It
         * falls back to 0f when no value passes isPositive.
         */
        val maxValue = (previous + current).filter { it.isPositive() }.maxOrNull() ?: 0f
        /**
         * Non-positive entries are left out of the mean, so [4, 0, 2] gives 3 rather than 2. If
         * nothing remains, the result is 0f.
         */
        val currentAverageValue = current.filter { it.isPositive() }
            .let { values -> if (values.isNotEmpty()) values.average().toFloat() else 0f }
        val previousAverageValue = previous.filter { it.isPositive() }
            .let { values -> if (values.isNotEmpty()) values.average().toFloat() else 0f }

        override val key: String
            get() = "trends"

    }

    @Immutable
    data class BestResults(
        val results: PersistentList<PeriodData>,
        val selectedPeriod: PeriodRange,
        val goalType: GoalType,
        val units: Units,
        val initialLoading: Boolean,
    ) : InsightsItem {

        val averageValue = results.map { it.value }
            .filter { it.isPositive() }
            .let { values ->
                if (values.isNotEmpty()) {
                    values.average().toFloat()
                } else {
                    0f
                }
            }

        val maxValue = results.map { it.value }.filter { it.isPositive() }.maxOrNull() ?: 0f

        /**
         * Searches the unfiltered values, so a tie resolves to the earliest entry. If no entry
         * equals maxValue, the index is -1 and maxItem becomes null.
         */
        val maxIndex = results.map { it.value }.indexOf(maxValue)
        val maxItem = results.getOrNull(maxIndex)

        val totalValue = results.map { it.value }.filter { it.isPositive() }.sum()

        /**
         * Sums only entries flagged isSelected whose value passes isPositive.
         */
        val selectedTotalValue =
            results.filter { it.isSelected }
                .map { it.value }
                .filter { value ->
                    value.isPositive()
                }
                .let { values ->
                    if (values.isNotEmpty()) {
                        values.sum()
                    } else {
                        0f
                    }
                }

        // Average of the weekly totals of positive values
        val averageWeeklyTotal: Float =
            results.filter { item -> item.value.isPositive() }
                .groupBy { item -> item.date.startOfWeekInDefaultLocale() }
                .map { (_, groupItems) ->
                    val values = groupItems.map { item -> item.value }
                    // Each week's total feeds the average. For example, week totals of 10 and 4
                    // give an averageWeeklyTotal of 7.
                    if (values.isNotEmpty()) values.sum() else 0f
                }
                .let { totals ->
                    if (totals.isNotEmpty()) totals.average().toFloat() else 0f
                }

        /**
         * One dated value in the results. Its isSelected flag decides inclusion in
         * selectedTotalValue.
         */
        data class PeriodData(
            val value: Float,
            val date: LocalDate,
            val isSelected: Boolean,
        )

        override val key: String
            get() = "best_results"

    }
}
