/*
 * Calls the view model's createNewPersonalPlan when invoked and adds no logic of its own.
 */
package tech.torravel.walkfit.features.settings.personal_details

private class StartNewPlanCreateTransaction(
    private val viewModel: PersonalDetailsViewModel
) {

    suspend operator fun invoke() {
        viewModel.createNewPersonalPlan()
    }
}
