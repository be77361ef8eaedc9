/*
 * Design-time preview of DailyGoalSection for metric units with balanced intensity. It passes
 * 14,000, 30, 24 minutes and a 7 km distance, with no step data and both trailing flags false. The
 * 7 is converted to a double through checkedIntToDouble before it goes into Kilometer.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlin.time.Duration.Companion.minutes
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Composable
@Preview
private fun DailyGoalsNewSectionPreview1() = DailyGoalSection(
    PersonalGoalsItems.DailyGoalData(
        14_000,
        30,
        24.minutes,
        Kilometer(checkedIntToDouble(7, "value")),
        Units.METRIC,
        IntensityLevel.BALANCED,
        null,
        false,
        false
    ),
    {},
    true,
    {},
    Modifier.fillMaxWidth()
)
