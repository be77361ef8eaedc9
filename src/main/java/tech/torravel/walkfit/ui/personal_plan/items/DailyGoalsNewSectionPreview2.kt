/*
 * Design-time preview of DailyGoalSection for the variant that has step data instead of an
 * intensity level. The numbers match the first preview: 14,000, 30, 24 minutes and 7 km in metric
 * units.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlin.time.Duration.Companion.minutes
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.walkfit.common.models.tools.Units

/**
 * The intensity level is null here, StepData supplies selectedGoal 1 against the goals 1000 to
 * 4000 with the steps counter on, and the first trailing flag is true.
 */
@Composable
@Preview
private fun DailyGoalsNewSectionPreview2() = DailyGoalSection(
    PersonalGoalsItems.DailyGoalData(
        14_000,
        30,
        24.minutes,
        Kilometer(checkedIntToDouble(7, "value")),
        Units.METRIC,
        null,
        PersonalGoalsItems.StepData(
            selectedGoal = 1,
            availableGoals = persistentListOf(1000, 2000, 3000, 4000),
            isStepsCounterEnabled = true
        ),
        true,
        false
    ),
    {},
    true,
    {},
    Modifier.fillMaxWidth()
)
