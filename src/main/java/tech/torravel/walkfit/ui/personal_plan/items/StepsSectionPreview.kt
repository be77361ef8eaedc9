/*
 * Design-time preview of StepsSection in edit mode at full width. It uses the same StepData as the
 * chart preview: selectedGoal 1, goals 1000 to 4000, counter enabled.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf

@Composable
@Preview
private fun StepsSectionPreview() = StepsSection(
    data = PersonalGoalsItems.StepData(
        selectedGoal = 1,
        availableGoals = persistentListOf(1000, 2000, 3000, 4000),
        isStepsCounterEnabled = true
    ),
    isEditMode = true,
    modifier = Modifier.fillMaxWidth()
)
