/*
 * Turns each daily-goal period item into an x-axis label for the current period range, using the
 * given Locale for names, date patterns and the first day of the week. The result keeps one entry
 * per item in the same order. An empty string stands for an unlabelled day in day view, and null
 * for a skipped day in month view.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import java.time.LocalDate
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.walkfit.core.extensions.capitalizeFirstLetter
import tech.torravel.walkfit.core.extensions.startOfWeek
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

internal fun xAxisValues(
    items: PersistentList<StatisticsDailyGoalPeriodItem>,
    timeZone: Locale,
    periodItem: StatisticsPerPeriodItem,
): PersistentList<String?> {
    // Only the DayOfWeek is kept. Today's date serves just to find which weekday the locale starts
    // weeks on.
    val startOfWeek = LocalDate.now().startOfWeek(timeZone).dayOfWeek

    return items
        .map { item ->
            when {
                // In month view only the first day of each week gets a label
                periodItem.periodRange == PeriodRange.Month && item.date.dayOfWeek != startOfWeek -> {
                    // For example, if weeks start on Monday, each non-Monday date in month view
                    // gets null.
                    null
                }

                else -> {
                    when (periodItem.periodRange) {
                        // Day view gives every item an empty label.
                        PeriodRange.Day -> ""
                        PeriodRange.Week -> item.date.dayOfWeek
                            .getDisplayName(TextStyle.SHORT_STANDALONE, timeZone)
                            .capitalizeFirstLetter()

                        // The locale's SHORT date pattern is cut down to day and month. Every
                        // letter except y, M and d is dropped, then year letters, commas and extra
                        // spaces. One leading and one trailing separator are stripped. A lone M or
                        // d is widened to two digits. For example, M/d/yy becomes M/d/, then M/d,
                        // then MM/dd.
                        PeriodRange.Month -> item.date.format(
                            DateTimeFormatter.ofPattern(
                                // Localized short date pattern reduced to day and month only
                                DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                                    FormatStyle.SHORT, null, IsoChronology.INSTANCE, timeZone,
                                )
                                    .replace(Regex("[^yMd./ _-]"), "")
                                    .replace(Regex("[yu]+"), "")
                                    .replace(Regex(","), "")
                                    .replace(Regex("\\s{2,}"), " ")
                                    .trim()
                                    .removePrefix("/")
                                    .removePrefix("-")
                                    .removePrefix(".")
                                    .removeSuffix("/")
                                    .removeSuffix("-")
                                    .removeSuffix(".")
                                    .let {
                                        // Only a single M is widened. MM or longer month fields
                                        // stay as they are.
                                        if (it.count { it == 'M' } == 1) it.replace("M", "MM")
                                        else it
                                    }
                                    .let {
                                        if (it.count { it == 'd' } == 1) it.replace("d", "dd")
                                        else it
                                    },
                                timeZone,
                            )
                        )

                        // Year view labels each item with the narrow standalone name of its month.
                        PeriodRange.Year -> item.date.month
                            .getDisplayName(TextStyle.NARROW_STANDALONE, timeZone)
                            .capitalizeFirstLetter()
                    }
                }
            }
        }
        .toPersistentList()
}
