/*
 * Design-time preview of WorkoutProgramSection with no icon, 30 programs and 4 times per week. It
 * passes a null modifier and an empty callback.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun WorkoutProgramSectionPreview1() = WorkoutProgramSection(
    data = PersonalGoalsItems.WorkoutProgramData(
        filterName = "After Lunch Walking",
        filterIcon = null,
        programCount = 30,
        timesPerWeek = 4
    ),
    showCongratulations = {
    },
    modifier = null
)
