/*
 * Builds the statistics graph for one period by turning its daily goal items, the locale, the
 * selected goal info and the y-axis values into x-axis labels and per-bar animation targets. The
 * neighbouring periods each supply a bordering progress item through getDailyGoalProgress. All
 * derived flows meet in one final combine that calls animateGraph, and its results go to a
 * PopulateGraphCollector bound to the caller's scope and the prev and next goal states. Because
 * combine waits for a first value from every source, nothing is animated until goals, locale, goal
 * info, neighbour progress and a non-empty y-axis all exist.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.State
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.core.extensions.capitalized
import tech.torravel.walkfit.core.extensions.localized
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * The final collect suspends this function until the combined flow ends or the calling scope is
 * cancelled; the State parameters are only handed on to animateGraph and the collector, never read
 * here.
 */
internal suspend fun CoroutineScope.populateGraphCoroutine(
    prevPeriodItem: StatisticsPerPeriodItem,
    currentPeriodItem: StatisticsPerPeriodItem,
    nextPeriodItem: StatisticsPerPeriodItem,
    localeFlow: Flow<Locale>,
    selectedDailyGoalInfoFlow: Flow<StatisticsDailyGoalInfo>,
    reachedColor: Long,
    unreachedColor: Long,
    animate: Boolean,
    animatedValueState: State<Float>,
    selectedIndexState: State<Int>,
    nextGoalState: State<StatisticsDailyGoalPeriodItem?>,
    prevGoalState: State<StatisticsDailyGoalPeriodItem?>,
) {
    // The previous period passes List.last and the next period passes List.first as the picker, so
    // each side supplies the daily item that borders the current period.
    val prevItemGoalProgressFlow: Flow<StatisticsDailyGoalPeriodItem?> =
        getDailyGoalProgress(prevPeriodItem, List<StatisticsDailyGoalPeriodItem>::last)
    val nextItemGoalProgressFlow: Flow<StatisticsDailyGoalPeriodItem?> =
        getDailyGoalProgress(nextPeriodItem, List<StatisticsDailyGoalPeriodItem>::first)

    // Null goal lists are dropped, so label and target building start only once the current period
    // has its goals.
    val dailyGoalFlow: Flow<PersistentList<StatisticsDailyGoalPeriodItem>> = currentPeriodItem.dailyGoals.filterNotNull()
    // Labels are rebuilt whenever goals or locale change, and an identical label list is not
    // emitted again.
    val xAxisValuesFlow: Flow<PersistentList<String?>> = dailyGoalFlow.combine(
        localeFlow
    ) { dateUIList, currentLocale: Locale ->
        val todayDate: DayOfWeek = LocalDate.now()
            .localized(currentLocale)
            .dayOfWeek

        return@combine dateUIList.map { dateItem ->
            when (currentPeriodItem.periodRange) {
                PeriodRange.Week -> {
                    dateItem.date.dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, currentLocale)
                        .capitalized()
                }

                // Today's weekday anchors the month labels: if today is a Wednesday, only
                // Wednesday items get a date and all others stay null.
                PeriodRange.Month -> {
                    // Only one label per week is shown in the month view
                    if (dateItem.date.dayOfWeek != todayDate) return@map null
                    // Example: a US locale gives M/d/yy; stripping y and then the trailing slash
                    // leaves M/d, which the padding below turns into MM/dd.
                    val osDatePattern: String = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                        FormatStyle.SHORT,
                        null,
                        IsoChronology.INSTANCE,
                        currentLocale
                    )

                    // Reduce the localized short date pattern to day and month only
                    val clearedPattern = osDatePattern
                        .replace("[^yMd./ _-]".toRegex(), "")
                        .replace("[yu]+".toRegex(), "")
                        .replace(",", "")
                        .replace("\\s{2,}".toRegex(), " ")
                        .trim()
                        .removeSuffix("/").removeSuffix("-").removeSuffix(".")
                        .removePrefix("/").removePrefix("-").removePrefix(".")

                    var patternMD: String = clearedPattern
                    // A single letter is doubled so months and days print with two digits; a
                    // pattern that already has MM or dd is left unchanged.
                    if (patternMD.count { it == 'M' } == 1) {
                        patternMD = patternMD.replace("M", "MM")
                    }
                    if (patternMD.count { it == 'd' } == 1) {
                        patternMD = patternMD.replace("d", "dd")
                    }

                    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(patternMD, currentLocale)

                    dateItem.date.format(formatter)
                }

                PeriodRange.Year -> {
                    dateItem.date.month.getDisplayName(TextStyle.NARROW_STANDALONE, currentLocale)
                        .capitalized()
                }

                // Day periods get one empty label per item, so the label list stays as long as the
                // goals list.
                PeriodRange.Day -> {
                    ""
                }
            }
        }.toPersistentList()
    }.distinctUntilChanged()
        .filterNotNull()

    // The largest y-axis value sets the scale for every bar; a null or empty axis list yields null
    // and is filtered out, so targets wait for a real axis.
    val selectedGoalYAxisFlow: Flow<Float> =
        flow<Float?> {
            currentPeriodItem.yAxisValues.collect { yAxisValues -> emit(yAxisValues?.maxOrNull()) }
        }
            .filterNotNull()

    // Each bar's value and goal become fractions of that scale, e.g. a value of 5000 against a top
    // of 10000 gives 0.5.
    val itemTargetsFlow: Flow<List<AnimateToTarget.TargetAnimGraphItem>> = combine(
        dailyGoalFlow,
        selectedDailyGoalInfoFlow,
        selectedGoalYAxisFlow
    ) { dailyGoalsPerPeriod, targetsPerPeriod, selectedGoalValue ->
        dailyGoalsPerPeriod.map { dailyItem ->
            AnimateToTarget.TargetAnimGraphItem(
                valuePerTarget = (dailyItem.value / selectedGoalValue).toFloat(),
                goalPerTarget = ((dailyItem.goal / selectedGoalValue).toFloat()),
                color = if (targetsPerPeriod.show && targetsPerPeriod.dailyGoal?.date != dailyItem.date) {
                    // While goal targets are shown, every bar except the one on the selected
                    // goal's date gets unreachedColor; with show false, all bars use reachedColor.
                    unreachedColor
                } else {
                    reachedColor
                }
            )
        }
    }

    // Equal consecutive AnimateToTarget values are skipped, so an unchanged target set does not by
    // itself cause another animateGraph call.
    val animateToTargetFlow = combine(
        prevItemGoalProgressFlow,
        nextItemGoalProgressFlow,
        itemTargetsFlow
    ) { prevPercentage, nextPercentage, goalDataList ->
        AnimateToTarget(prevPercentage, nextPercentage, goalDataList)
    }
        .distinctUntilChanged()

    // flowOn moves label formatting, target math and animateGraph onto Dispatchers.Default, while
    // collection stays in the caller's context.
    combine(
        xAxisValuesFlow,
        dailyGoalFlow,
        animateToTargetFlow,
        selectedDailyGoalInfoFlow
    ) { compressedData, dailyGoalsPerPeriod, animateTargetData, selectedDailyGoalInfo ->
        animateGraph(
            dailyGoalsPeriodItem = dailyGoalsPerPeriod,
            animatedTargetGraphItem = animateTargetData,
            xAxisValues = compressedData,
            selectedDailyGoalInfo = selectedDailyGoalInfo,
            animateCycle = animate,
            selectedItem = currentPeriodItem,
            animatedValueState = animatedValueState,
            selectedIndexState = selectedIndexState,
            reachedColor = reachedColor
        )
    }
        .flowOn(Dispatchers.Default)
        .collect(
            collector = PopulateGraphCollector(
                prevGoalState = prevGoalState,
                nextGoalState = nextGoalState,
                scope = this
            )
        )
}
