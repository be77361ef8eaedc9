/*
 * Renders the section in the IDE preview at the balanced level, with a metric range from 0.5 to
 * 1.0 kilograms.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_core.data.units.weight.Kilograms
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Preview
@Composable
private fun IntensityDescriptionSectionPreview() {
    // The 16dp padding goes to the animated container, so the card's border is inset from the
    // preview edges.
    IntensityDescriptionSection(
        data = PersonalGoalsItems.IntensityDescriptionData(
            intensityLevel = IntensityLevel.BALANCED,
            minWeightLoss = Kilograms(0.5),
            maxWeightLoss = Kilograms(1.0),
            units = Units.METRIC,
        ),
        modifier = Modifier.padding(all = 16.dp),
    )
}
