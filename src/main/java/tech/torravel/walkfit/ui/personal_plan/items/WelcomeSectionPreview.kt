/*
 * Design-time preview of WelcomeSection for the name "User", with the plan not updated and an
 * empty congratulations callback.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun WelcomeSectionPreview() = WelcomeSection(
    data = PersonalGoalsItems.WelcomeData(
        userName = "User",
        isPlanUpdated = false
    ),
    showCongratulations = {
    }
)
