/*
 * Previews PlanDataItem for the sample training plan as the first level, in the Done state with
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
private fun PlanDataItemPreview1() {
    // Top orientation is the first-in-list case, and LevelIndicator drops the connector above the
    // icon for it.
    PlanDataItem(
        data = ProgramItems.Plan.Data(
            plan = TrainingPlan.sample(),
            completed = 0,
            state = IndicatorState.Done,
            orientation = IndicatorOrientation.Top,
            levelNumber = 1,
        ),
        onPlanClick = {},
        isEnabled = true,
        modifier = Modifier.height(102.dp),
    )
}
