/*
 * Shows MyDayItem as an interactive preview driven by random hourly data. generateChartData yields
 * the current time, running per-hour totals and a target curve. The preview holds that Triple and
 * the selected goal type in two remembered states and rebuilds the InsightsItem.MyDay whenever
 * either changes. The "Random data" button regenerates the data, and the item's goal selector
 * writes the goal state.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentMap
import java.time.LocalTime
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import kotlinx.collections.immutable.toPersistentMap

// Random preview data: current time, cumulative hourly values and hourly target values.
private fun generateChartData(): Triple<LocalTime, PersistentMap<Int, Float>, PersistentMap<Int, Float>> {
    // The hour is 13..19, so the hour loop runs 14 to 20 times and the range for dayHalves is
    // never empty.
    val currentTime = LocalTime.of((13..19).random(), (0..59).random(), 0)

    val chartData = mutableMapOf<Int, Float>()
    val targetsData = mutableMapOf<Int, Float>()

    var accumulator = 0f

    val targetSteps = (6000..12000).random()
    // dayHalves is at least 9, so dayHalves / 2 is at least 4 and neither division below is by
    // zero.
    val dayHalves = (9..currentTime.hour + 1).random()

    // Keys go from 1 to hour + 1, with keys 1..6 at zero. For example, targetSteps 6000 and
    // dayHalves 10 allow steps of 300..1500, and the cap holds the total at or below 6000.
    repeat(currentTime.hour + 1) { time ->
        if (time > 5) {
            accumulator +=
                (targetSteps / (dayHalves * 2)..targetSteps / (dayHalves / 2)).random()
            accumulator = accumulator.coerceAtMost(targetSteps.toFloat())
        }

        chartData[time + 1] = accumulator
    }

    // lastAccumulator caps the target curve in the same way that targetSteps caps the day's total.
    val lastAccumulator = (6000..12000).random()
    val dimensionality = (15..19).random()

    var localTargetAccumulator = 0f

    // Writes keys 6 through dimensionality + 5, which is 20..24. With 9000 and 15, each step is
    // 300..1285.
    repeat(dimensionality) { time ->
        localTargetAccumulator += (
            lastAccumulator / (dimensionality * 2)..lastAccumulator / (dimensionality / 2)
        ).random()
        localTargetAccumulator = localTargetAccumulator.coerceAtMost(lastAccumulator.toFloat())
        targetsData[time + 6] = localTargetAccumulator
    }

    // Hours without a target value get one from an earlier hour, or zero.
    for (i in 0 until 24) {
        // The loop covers keys 1..24. Keys 1..5 always end at zero, because targets start at
        // key 6.
        if (targetsData[i + 1] == null) {
            // The gaps above the last generated key repeat the value to their left.
            targetsData[i + 1] = targetsData[i] ?: 0f
        }
    }

    return Triple(
        first = currentTime,
        second = chartData.toPersistentMap(),
        third = targetsData.toPersistentMap(),
    )
}

@Preview
@Composable
@Suppress("Detekt.LongMethod")
internal fun MyDayItemStepsPreview() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // remember keeps one Triple across recompositions instead of generating new random data on
        // each pass.
        val chartData = remember { mutableStateOf(generateChartData()) }
        // Holds the goal type chosen in MyDayItem, which starts as steps.
        val currentGoal = remember { mutableStateOf(GoalType.Steps) }

        // Both state values are keys, so the item is rebuilt only when the data or the goal
        // changes.
        val myDayItem = remember(chartData.value, currentGoal.value) {
            // todayValue takes the last chartData entry, key hour + 1, which is the day's running
            // total. averageValue takes the last entry in the target map's iteration order.
            InsightsItem.MyDay(
                currentTime = chartData.value.first,
                averageValue = chartData.value.third.values.last().toFloat(),
                todayValue = chartData.value.second.values.last().toFloat(),
                todayHourSplits = chartData.value.second,
                averageHourSplits = chartData.value.third,
                units = Units.METRIC,
                goalType = currentGoal.value,
                initialLoading = false,
            )
        }

        // onSelectedGoalTypeChange writes currentGoal, which rebuilds myDayItem with the new
        // goalType.
        MyDayItem(
            data = myDayItem,
            onSelectedGoalTypeChange = { currentGoal.value = it },
            onInfoClick = {},
            modifier = Modifier.padding(8.dp),
        )

        // Assigning a new Triple changes the key of the remember above, so the item is rebuilt
        // from fresh data.
        InnerWalkButton(
            text = "Random data",
            onClick = {
                chartData.value = generateChartData()
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(fraction = 1f),
        )
    }
}
