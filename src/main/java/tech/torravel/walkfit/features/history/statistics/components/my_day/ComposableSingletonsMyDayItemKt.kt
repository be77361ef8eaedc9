/*
 * Provides sample composables for the My Day item: a label, a total label, an item fed with random
 * data, and an item with no data. labelLambda and totalLabelLambda read the Walk typography and
 * colors from composition locals and throw when the theme does not provide them. randomDayLambda
 * keeps a random Triple and the selected GoalType in state. It rebuilds an InsightsItem.MyDay
 * whenever either one changes, and both the item and a button can update them. createRandomData
 * produces the time plus today's and average cumulative step maps keyed by hour.
 */
package tech.torravel.walkfit.features.history.statistics.components.my_day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentMapOf
import java.time.LocalTime
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import kotlin.random.Random
import kotlin.random.nextInt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

internal object ComposableSingletonsMyDayItemKt {
    @JvmField
    val labelLambda: @Composable (String?) -> Unit = @Composable {
        // A null label draws nothing at all.
        if (it != null) {
            AppContentAlpha {
                MaterialTheme.typography
                // A theme that supplies some other extra typography, or none, fails the safe cast
                // and ends in an IllegalStateException, so this label only works inside a theme
                // that provides WalkExtraTypography.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 2.dp),
                    style = extraTypography.label,
                )
            }
        }
    }

    @JvmField
    val totalLabelLambda: @Composable () -> Unit = @Composable {
        MaterialTheme.colors
        // Same rule for colors: without WalkExtraColors in the theme this throws instead of
        // falling back to a default accent.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Fixed text, a value of 200, the Calories goal type and metric units give a constant
        // sample, with only the color taken from the theme.
        MyDayItemTotalLabel(
            text = "TEST",
            color = extraColors.accent,
            value = 200f,
            contentColor = LocalContentColor.current,
            goalType = GoalType.Calories,
            units = Units.METRIC,
        )
    }

    @JvmField
    val randomDayLambda: @Composable () -> Unit = @Composable {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Both states live in the Column's remember slots, so pressing the button or changing
            // the goal type keeps the other value.
            var data by remember { mutableStateOf(createRandomData()) }
            var goalType by remember { mutableStateOf(GoalType.Steps) }
            // Keyed on data and goalType, the MyDay item is rebuilt only when one of them changes,
            // not on every recomposition.
            val day = remember(data, goalType) {
                // The today and average totals are the last entries of the hour maps, so they
                // follow the maps' iteration order.
                InsightsItem.MyDay(
                    currentTime = data.first,
                    todayValue = data.second.values.last(),
                    averageValue = data.third.values.last(),
                    todayHourSplits = data.second,
                    averageHourSplits = data.third,
                    units = Units.METRIC,
                    goalType = goalType,
                )
            }
            // The item reports goal-type changes through onGoalTypeChange; writing goalType
            // invalidates the keyed remember above, and the item gets a rebuilt day.
            MyDayItem(
                modifier = Modifier.padding(8.dp),
                day = day,
                onGoalTypeChange = {
                    goalType = it
                },
            )
            WalkButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = "Random data",
                onClick = { data = createRandomData() },
            )
        }
    }

    @JvmField
    val emptyDayLambda: @Composable () -> Unit = @Composable {
        // Empty hour maps, zero totals and a fixed 12:05 time show how the item looks when there
        // is no hourly data; onGoalTypeChange does nothing here.
        MyDayItem(
            modifier = Modifier.padding(8.dp),
            day = InsightsItem.MyDay(
                currentTime = LocalTime.parse("12:05:00"),
                todayValue = 0f,
                averageValue = 0f,
                todayHourSplits = persistentMapOf(),
                averageHourSplits = persistentMapOf(),
                units = Units.METRIC,
                goalType = GoalType.Steps,
            ),
            onGoalTypeChange = {},
        )
    }

    private fun createRandomData(): Triple<LocalTime, PersistentMap<Int, Float>, PersistentMap<Int, Float>> {
        // Limiting the hour to 13..19 keeps the divider range 9..hour + 1 non-empty.
        val currentTime = LocalTime.of(Random.nextInt(13..19), Random.nextInt(0..59), 0)
        val stepsData: MutableMap<Int, Float> = mutableMapOf()
        val averageStepsData: MutableMap<Int, Float> = mutableMapOf()
        // Today
        val dailySteps = Random.nextInt(6000..12000)
        val stepsDivider = Random.nextInt(9..(currentTime.hour + 1))
        var todayStepSum = 0f
        for (h in 0..currentTime.hour) {
            if (h > 5) {
                // Increments start at hour 6; with 12000 steps and divider 12, each step is
                // 500..2000 because integer division turns 12 / 2 into 6.
                todayStepSum += Random.nextInt(dailySteps / (stepsDivider * 2)..dailySteps / (stepsDivider / 2))
            }
            // Today's keys are 1 to hour + 1, and each holds the running total capped at
            // dailySteps.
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
            // Average totals land on keys 6 through 5 + divider, so the last filled key is between
            // 20 and 24.
            averageStepsData[h + 6] = averageStepSum.coerceAtMost(averageDailySteps.toFloat())
        }
        // Missing keys among 1 to 24 copy the value one key below, or 0, so the average map
        // always ends up with all 24 keys.
        for (h in 0..23) {
            if (averageStepsData[h + 1] == null) {
                averageStepsData[h + 1] = averageStepsData[h] ?: 0f
            }
        }
        return Triple(currentTime, stepsData.toPersistentMap(), averageStepsData.toPersistentMap())
    }
}
