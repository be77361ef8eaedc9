/*
 * Design-time preview of WorkoutProgramSection identical to the first one except that timesPerWeek
 * is null. It shows the section without a weekly count.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun WorkoutProgramSectionPreview2() = WorkoutProgramSection(
    data = PersonalGoalsItems.WorkoutProgramData(
        filterName = "After Lunch Walking",
        filterIcon = null,
        programCount = 30,
        timesPerWeek = null
    ),
    showCongratulations = {
    },
    modifier = null
)
