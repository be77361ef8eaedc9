/*
 * Models the insight cards: each variant carries a constant key and its raw series, and works out
 * its summary figures once, when it is built. Values that fail isNonNegative are dropped before
 * any min, max or average. Most figures fall back to 0F when nothing is left after that filter.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.walkfit.core.extensions.toLocalDate
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.utils.isNonNegative

/**
 * Represents an item in insights content
 */
@Stable
sealed interface InsightsItem {
    /**
     * Each variant returns a constant, so all instances of one variant share the same key.
     */
    val key: String

    @Immutable
    data class Trends(
        val previous: PersistentList<Float>,
        val current: PersistentList<Float>,
        val selectedPeriod: PeriodRange,
        val goalType: GoalType,
        val units: Units,
    ) : InsightsItem {
        override val key: String = "trends"
        /**
         * Lowest kept value across both periods, e.g. current [2, -1] and previous [4] give 2 once
         * isNonNegative drops -1.
         */
        val minValue = current
            .plus(previous)
            .filter { it.isNonNegative() }
            .let { if (it.isNotEmpty()) it.min() else 0F }
        /**
         * Averaged separately from previous, e.g. [2, 4] gives 3F.
         */
        val averageCurrent = current
            .filter { it.isNonNegative() }
            .let { if (it.isNotEmpty()) it.average().toFloat() else 0F }
        val averagePrevious = previous
            .filter { it.isNonNegative() }
            .let { if (it.isNotEmpty()) it.average().toFloat() else 0F }
    }

    @Immutable
    data class BestResults(
        val results: PersistentList<PeriodData>,
        val selectedPeriod: PeriodRange,
        val goalType: GoalType,
        val units: Units,
    ) : InsightsItem {
        override val key: String = "best_results"
        val averageValue: Float = results
            .map { it.value }
            .filter { it.isNonNegative() }
            .let { if (it.isNotEmpty()) it.average().toFloat() else 0F }
        val minValue: Float = results
            .map { it.value }
            .filter { it.isNonNegative() }
            .let { if (it.isNotEmpty()) it.min() else 0F }
        /**
         * Searches the unfiltered values for minValue, so minPeriod is the first entry holding
         * that value, or null when indexOf returns -1.
         */
        private val minIndex = results.map { it.value }
            .let { if (it.isNotEmpty()) it.indexOf(minValue) else -1 }
        val minPeriod: PeriodData? = results.getOrNull(minIndex)
        val maxValue: Float = results
            .map { it.value }
            .filter { it.isNonNegative() }
            .let { if (it.isNotEmpty()) it.max() else 0F }
        /**
         * Only entries flagged isSelected count, so with none selected the result is 0F.
         */
        val selectedMax: Float = results
            .filter { it.isSelected }
            .map { it.value }
            .filter { it.isNonNegative() }
            .let { if (it.isNotEmpty()) it.max() else 0F }
        /**
         * Keeps non-negative values, groups them by toLocalDate of each date, takes each day's
         * maximum and averages those maxima. For example, 3 and 5 on one day plus 4 on another
         * give (5 + 4) / 2 = 4.5. With no kept values the result is 0F.
         */
        val averageDailyMax: Float = results
            .filter { it.value.isNonNegative() }
            .groupBy { it.date.toLocalDate() }
            .map { entry ->
                entry.value.map { it.value }.let { if (it.isNotEmpty()) it.max() else 0F }
            }
            .let { if (it.isNotEmpty()) it.average().toFloat() else 0F }

        data class PeriodData(
            val value: Float,
            val date: LocalDate,
            val isSelected: Boolean,
        )
    }

    /**
     * Carries precomputed today and average figures plus Int-keyed splits, and derives nothing
     * itself.
     */
    @Immutable
    data class MyDay(
        val currentTime: LocalTime,
        val todayValue: Float,
        val averageValue: Float,
        val todayHourSplits: PersistentMap<Int, Float>,
        val averageHourSplits: PersistentMap<Int, Float>,
        val units: Units,
        val goalType: GoalType,
    ) : InsightsItem {
        override val key: String = "my_day"
    }
}
