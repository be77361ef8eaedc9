/*
 * Previews PlanDataItem for the sample plan as the second level, in the Active state with
 * completed set to 0, at a fixed 102dp height on a drawn background.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorState
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems
import tech.torravel.walkfit.models.workout.TrainingPlan

@Preview(showBackground = true)
@Composable
private fun PlanDataItemPreview2() {
    // Center orientation is a middle-of-list case, so LevelIndicator draws connectors both above
    // and below the icon and tints the Active icon with the primary colour.
    PlanDataItem(
        data = ProgramItems.Plan.Data(
            plan = TrainingPlan.sample(),
            completed = 0,
            state = IndicatorState.Active,
            orientation = IndicatorOrientation.Center,
            levelNumber = 2,
        ),
        onPlanClick = {},
        isEnabled = true,
        modifier = Modifier.height(102.dp),
    )
}
