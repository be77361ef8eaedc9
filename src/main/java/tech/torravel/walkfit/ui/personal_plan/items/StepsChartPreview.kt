/*
 * Design-time preview of StepsChart in edit mode, filling the width at a fixed 200 dp height. It
 * uses StepData with selectedGoal 1, goals 1000 to 4000 and the steps counter enabled.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf

@Composable
@Preview
private fun StepsChartPreview() = StepsChart(
    items = PersonalGoalsItems.StepData(
        selectedGoal = 1,
        availableGoals = persistentListOf(1000, 2000, 3000, 4000),
        isStepsCounterEnabled = true
    ),
    isEditMode = true,
    modifier = Modifier
        .fillMaxWidth()
        .height(200.dp)
)
