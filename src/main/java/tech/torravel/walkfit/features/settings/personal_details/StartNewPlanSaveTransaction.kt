/*
 * Saves pending user edits by calling the view model's saveUserUpdates, with nothing else.
 */
package tech.torravel.walkfit.features.settings.personal_details

private class StartNewPlanSaveTransaction(
    private val viewModel: PersonalDetailsViewModel
) {

    suspend operator fun invoke() {
        viewModel.saveUserUpdates()
    }
}
