/*
 * Builds a random hourly data set and shows it in MyDayChart as an interactive preview.
 * generateChartData returns the current time, a running per-hour total and a running per-hour
 * target curve. The preview keeps that Triple in remembered state, and the "Random data" button
 * replaces it, which recomposes the chart with the new values.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import java.time.LocalTime
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.walkfit.components_compose.InnerWalkButton

// Random preview data: current time, cumulative hourly values and hourly target values.
private fun generateChartData(): Triple<LocalTime, PersistentMap<Int, Float>, PersistentMap<Int, Float>> {
    // The hour is 13..19, so the hourly loop runs 14 to 20 times and the range for dayHalves below
    // is never empty.
    val currentTime = LocalTime.of((13..19).random(), (0..59).random(), 0)

    val chartData = mutableMapOf<Int, Float>()
    val targetsData = mutableMapOf<Int, Float>()

    var accumulator = 0f

    val targetSteps = (6000..12000).random()
    // dayHalves is at least 9, so dayHalves / 2 is at least 4 and the divisions below never divide
    // by zero.
    val dayHalves = (9..currentTime.hour + 1).random()

    // Keys run from 1 to hour + 1. Hours 0..5 add nothing, so keys 1..6 stay zero. With
    // targetSteps 6000 and dayHalves 10, each later step is 300..1500, and the cap keeps the total
    // at or below 6000.
    repeat(currentTime.hour + 1) { time ->
        if (time > 5) {
            accumulator +=
                (targetSteps / (dayHalves * 2)..targetSteps / (dayHalves / 2)).random()
            accumulator = accumulator.coerceAtMost(targetSteps.toFloat())
        }

        chartData[time + 1] = accumulator
    }

    val lastAccumulator = (6000..12000).random()
    val dimensionality = (15..19).random()

    var localTargetAccumulator = 0f

    // Fills keys 6 through dimensionality + 5, which is 20..24. With lastAccumulator 9000 and
    // dimensionality 15, each step is 300..1285.
    repeat(dimensionality) { time ->
        localTargetAccumulator += (
            lastAccumulator / (dimensionality * 2)..lastAccumulator / (dimensionality / 2)
        ).random()
        localTargetAccumulator = localTargetAccumulator.coerceAtMost(lastAccumulator.toFloat())
        targetsData[time + 6] = localTargetAccumulator
    }

    // Hours without a target value get one from an earlier hour, or zero.
    for (i in 0 until 24) {
        // Keys after the last generated target, such as 21..24 when dimensionality is 15, copy
        // their left neighbour, so the curve stays flat.
        if (targetsData[i + 1] == null) {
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
internal fun MyDayChartPreview() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // remember keeps one Triple across recompositions instead of regenerating it on every
        // pass.
        val chartData = remember { mutableStateOf(generateChartData()) }

        Surface(
            modifier = Modifier.padding(horizontal = 8.dp),
            color = Color.White,
        ) {
            MyDayChart(
                currentTime = rememberImmutableHolder(chartData.value.first),
                todayHourSplits = chartData.value.second,
                averageHourSplits = chartData.value.third,
            )
        }

        InnerWalkButton(
            text = "Random data",
            onClick = {
                chartData.value = generateChartData()
            },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(fraction = 1f),
        )
    }
}
