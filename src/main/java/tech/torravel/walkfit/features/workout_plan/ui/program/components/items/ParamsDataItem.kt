/*
 * Shows a program's parameters as a column of four icon-and-text rows: fitness level, workout
 * count, calories and duration. ParamsData chooses the string and drawable resources from its
 * data, formats the calorie and time ranges, and passes each row to Item. Item draws the icon and
 * styles the text, and it needs a WalkExtraTypography provided through LocalExtraTypography.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems

/**
 * Draws one row: an icon, then the text 8dp after it. The default tint of Color.Unspecified makes
 * Icon apply no tint.
 */
@Composable
fun Item(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so the text beside the icon is the only label.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = color
        )

        MediumContentAlphaProvider {
            // Fails at composition with IllegalStateException when the theme supplies no
            // WalkExtraTypography, and not just any extra typography.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                style = typography.bodyMedium
            )
        }
    }
}

@Composable
internal fun ParamsData(
    data: ProgramItems.Info.Data,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // SEDENTARY and BEGINNER share the beginner title and icon. Both when expressions list
        // every level so that each one gets a resource.
        val levelTitle = when (data.level) {
            FitnessLevel.SEDENTARY, FitnessLevel.BEGINNER -> R.string.fitness_zone_level_begginer
            FitnessLevel.INTERMEDIATE -> R.string.fitness_zone_level_intermediate
            FitnessLevel.ADVANCED -> R.string.fitness_zone_level_advanced
        }
        val levelIcon = when (data.level) {
            FitnessLevel.SEDENTARY, FitnessLevel.BEGINNER -> R.drawable.ic_beginer
            FitnessLevel.INTERMEDIATE -> R.drawable.ic_intermediate
            FitnessLevel.ADVANCED -> R.drawable.ic_advanced
        }

        Item(
            text = stringResource(levelTitle),
            icon = levelIcon,
        )

        // The 6dp top padding adds to the column's 8dp spacing, so the gap above each of the last
        // three rows is 14dp.
        Item(
            text = stringResource(R.string.features_fitness_zone_workouts, data.workouts),
            modifier = Modifier.padding(top = 6.dp),
            icon = R.drawable.ic_video_workout,
        )

        // Recomputed only when limits changes. Limits of 150 and 300 give "150 - 300", equal
        // limits of 150 give "150", and if the minimum exceeds the maximum only the minimum is
        // shown.
        val caloriesText = remember(data.limits) {
            val (minCalories, maxCalories) = data.limits

            if (minCalories < maxCalories) {
                "$minCalories - $maxCalories"
            } else {
                minCalories.toString()
            }
        }

        Item(
            text = stringResource(R.string.one_home_workout_kcal, caloriesText),
            modifier = Modifier.padding(top = 6.dp),
            icon = R.drawable.ic_burn_workout
        )

        val timeText = remember(data.limits) {
            // The third and fourth components are durations. Each is shown as whole minutes and
            // formatted by the same range rule as calories.
            val (_, _, minTime, maxTime) = data.limits

            if (minTime < maxTime) {
                "${minTime.toLong(DurationUnit.MINUTES)} - ${maxTime.toLong(DurationUnit.MINUTES)}"
            } else {
                "${minTime.toLong(DurationUnit.MINUTES)}"
            }
        }

        Item(
            text = stringResource(R.string.features_fitness_zone_min, timeText),
            modifier = Modifier.padding(top = 6.dp),
            icon = R.drawable.ic_clock,
        )
    }
}
