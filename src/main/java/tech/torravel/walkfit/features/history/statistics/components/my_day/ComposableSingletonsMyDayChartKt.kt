/*
 * Shows MyDayChart with generated step data and a button that replaces the data, so the chart can
 * be seen with different afternoon times and curves. createRandomData builds a Triple of the
 * current time, today's cumulative steps keyed by hour, and average cumulative steps keyed by
 * hour. chartLambda keeps that Triple in remembered state and hands its three parts to MyDayChart.
 * Pressing the button stores a new Triple, and the chart recomposes with it.
 */
package tech.torravel.walkfit.features.history.statistics.components.my_day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import java.time.LocalTime
import kotlin.random.Random
import kotlin.random.nextInt
import tech.torravel.fitapps_compose_core.utils.rememberStableHolder
import tech.torravel.walkfit.components_compose.WalkButton

internal object ComposableSingletonsMyDayChartKt {
    @JvmField
    val chartLambda: @Composable () -> Unit = @Composable {
        // remember keeps the generated Triple across recompositions; without it every
        // recomposition would draw fresh random data.
        var data by remember { mutableStateOf(createRandomData()) }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Surface(
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.Transparent,
            ) {
                MyDayChart(
                    currentTime = rememberStableHolder(data.first),
                    stepsChartData = data.second,
                    averageStepsChartData = data.third,
                )
            }
            WalkButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = "Random data",
                onClick = { data = createRandomData() },
            )
        }
    }

    private fun createRandomData(): Triple<LocalTime, PersistentMap<Int, Float>, PersistentMap<Int, Float>> {
        // The hour is drawn from 13 to 19 so that the divider range below stays valid: its upper
        // bound, hour + 1, is at least 14, which is above the lower bound 9.
        val currentTime = LocalTime.of(Random.nextInt(13..19), Random.nextInt(0..59), 0)
        val stepsData: MutableMap<Int, Float> = mutableMapOf()
        val averageStepsData: MutableMap<Int, Float> = mutableMapOf()
        // Today
        val dailySteps = Random.nextInt(6000..12000)
        val stepsDivider = Random.nextInt(9..(currentTime.hour + 1))
        var todayStepSum = 0f
        for (h in 0..currentTime.hour) {
            if (h > 5) {
                // From hour 6 on, each hour adds a random amount between dailySteps / (2 ·
                // divider) and dailySteps / (divider / 2), using integer division; for example,
                // 9000 steps with divider 10 give 450..1800.
                todayStepSum += Random.nextInt(dailySteps / (stepsDivider * 2)..dailySteps / (stepsDivider / 2))
            }
            // Keys run from 1 to hour + 1 and hold the running total capped at dailySteps, so keys
            // 1 to 6 stay 0 and the values never decrease.
            stepsData[h + 1] = todayStepSum.coerceAtMost(dailySteps.toFloat())
        }
        // Average
        val averageDailySteps = Random.nextInt(6000..12000)
        val averageStepsDivider = Random.nextInt(15..19)
        var averageStepSum = 0f
        (0 until averageStepsDivider).forEach { h ->
            averageStepSum += Random.nextInt(
                averageDailySteps / (averageStepsDivider * 2)..averageDailySteps / (averageStepsDivider / 2)
            )
            // Average totals fill keys 6 through 5 + divider, which is 20 to 24, using the same
            // increment rule with a divider of 15 to 19.
            averageStepsData[h + 6] = averageStepSum.coerceAtMost(averageDailySteps.toFloat())
        }
        for (h in 0..23) {
            // Any of keys 1 to 24 still missing takes the value of the key below, or 0 when that key
            // is missing too, so keys 1 to 5 end at 0.
            if (averageStepsData[h + 1] == null) {
                averageStepsData[h + 1] = averageStepsData[h] ?: 0f
            }
        }
        return Triple(currentTime, stepsData.toPersistentMap(), averageStepsData.toPersistentMap())
    }
}
