/*
 * Previews PlanDataItem for the sample plan as the third level, in the Inactive state with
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
private fun PlanDataItemPreview3() {
    // Bottom orientation is the last-in-list case, so LevelIndicator leaves out the connector
    // below the icon, and Inactive shows the default drawable untinted.
    PlanDataItem(
        data = ProgramItems.Plan.Data(
            plan = TrainingPlan.sample(),
            completed = 0,
            state = IndicatorState.Inactive,
            orientation = IndicatorOrientation.Bottom,
            levelNumber = 3,
        ),
        onPlanClick = {},
        isEnabled = true,
        modifier = Modifier.height(102.dp),
    )
}
