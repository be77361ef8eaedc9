/*
 * Design-time preview of WeightSection in metric units. It goes from 85 kg to 55 kg, with 48
 * months to the goal and a typical weekly change of -0.5, at full width.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units

@Composable
@Preview
private fun WeightSectionPreview() = WeightSection(
    data = PersonalGoalsItems.WeightData(
        startWeightKg = 85.0,
        targetWeightKg = 55.0,
        selectedUnits = Units.METRIC,
        timeToGoalInMonths = 48,
        typicalWeeklyChange = -0.5
    ),
    modifier = Modifier.fillMaxWidth()
)
