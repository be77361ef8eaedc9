/*
 * Delegates directly to startNewPlan, adding no other steps of its own.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

internal suspend fun PersonalDetailsViewModel.handleStartNewPlanClickRestart() {
    startNewPlan()
}
