/*
 * Renders a column of four icon-and-label rows that describe a workout program: fitness level,
 * number of workouts, calorie range and time range, all taken from one ProgramItems.Info.Data.
 * ParamsDataItem chooses each string and icon and formats the min/max limits into text. It then
 * passes each row to the private Item, which draws the icon beside the text. Item fails at
 * composition if the theme's extra typography is not a WalkExtraTypography.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems

/**
 * Only reads data. The level row uses enum-based choices, and the calorie and time rows cache
 * their range text per limits value.
 */
@Composable
fun ParamsDataItem(
    data: ProgramItems.Info.Data,
    modifier: Modifier = Modifier
) {
    // The 8dp spacing plus the 6dp top padding on each later row puts 14dp between rows after the
    // level row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Level
        Item(
            text = stringResource(
                id = when (data.level) {
                    // SEDENTARY and BEGINNER share the beginner label. This when is an exhaustive
                    // expression, so a new FitnessLevel value will not compile until it is mapped
                    // here and in the icon choice below.
                    FitnessLevel.SEDENTARY, FitnessLevel.BEGINNER -> R.string.fitness_level_beginner
                    FitnessLevel.INTERMEDIATE -> R.string.fitness_level_intermediate
                    FitnessLevel.ADVANCED -> R.string.fitness_level_advanced
                }
            ),
            iconRes = when (data.level) {
                // Keep this icon mapping in step with the label mapping above, so a level's text
                // and indicator agree.
                FitnessLevel.SEDENTARY, FitnessLevel.BEGINNER -> R.drawable.ic_indicator_low_24
                FitnessLevel.INTERMEDIATE -> R.drawable.ic_indicator_middle_24
                FitnessLevel.ADVANCED -> R.drawable.ic_indicator_high_24
            }
        )

        // Workout
        Item(
            text = stringResource(id = R.string.workout_program_workouts_info, data.workouts),
            iconRes = R.drawable.ic_master_goal_24,
            modifier = Modifier.padding(top = 6.dp)
        )

        // Calories
        val caloriesText: String = remember(data.limits) {
            // A range is shown only when min is strictly below max. For example, 400 and 500 give
            // "400 - 500", while 450 and 450 (or a max below the min) give just "450". remember
            // recomputes only when limits changes.
            if (data.limits.minCalories < data.limits.maxCalories) {
                "${data.limits.minCalories} - ${data.limits.maxCalories}"
            } else {
                data.limits.minCalories.toString()
            }
        }
        Item(
            text = stringResource(
                id = R.string.workout_program_calories_info,
                caloriesText
            ),
            iconRes = R.drawable.ic_fire_outline_24,
            modifier = Modifier.padding(top = 6.dp)
        )

        // Time
        val timeText: String = remember(data.limits) {
            // The comparison goes through Minutes, but the text uses the raw numbers. For example,
            // 10 and 15 give "10 - 15", and equal times show only the minimum.
            if (Minutes(data.limits.minTime) < Minutes(data.limits.maxTime)) {
                "${data.limits.minTime} - ${data.limits.maxTime}"
            } else {
                data.limits.minTime.toString()
            }
        }
        Item(
            text = stringResource(
                id = R.string.workout_program_time_info,
                timeText
            ),
            iconRes = R.drawable.ic_clock_24,
            modifier = Modifier.padding(top = 6.dp)
        )

    }
}

/**
 * Draws one row with an icon and a label styled with the app's paramLabel text style.
 */
@Composable
private fun Item(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, the icon is treated as decorative. The default
        // Unspecified tint draws the drawable in its own colours.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = tint,
        )
        MaterialTheme.typography
        // The theme must provide the app's own extra typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            style = extraTypography.paramLabel
        )

    }
}

/**
 * With BEGINNER, this sample shows the beginner label with the low indicator, "400 - 500" calories
 * and "10 - 15" time.
 */
@Composable
private fun InfoPreview() {
    ThemedSurface {
        ParamsDataItem(
            data = ProgramItems.Info.Data(
                level = FitnessLevel.BEGINNER,
                workouts = 7,
                limits = WorkoutLimitsData(minCalories = 400, maxCalories = 500, minTime = 10, maxTime = 15)
            )
        )
    }

}
