/*
 * Maps an integer code to a PersonalDetailsEvent and sends it to the view model when invoked, so
 * the object can serve wherever a no-argument callback is expected.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent

// Sends to the view model the event that the given type stands for.
internal class PersonalDetailsEventAction(
    private val viewModel: PersonalDetailsViewModel,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        // Codes 2 and 4 both hide the bottom dialog, and any code outside 0 to 4, negatives
        // included, forces a back navigation.
        when (type) {
            0 -> viewModel.sendEvent(PersonalDetailsEvent.ScreenLoaded)
            1 -> viewModel.sendEvent(PersonalDetailsEvent.OnBackClick(isForce = false))
            2 -> viewModel.sendEvent(PersonalDetailsEvent.OnHideBottomDialogClick)
            3 -> viewModel.sendEvent(PersonalDetailsEvent.OnStartNewPlanClick)
            4 -> viewModel.sendEvent(PersonalDetailsEvent.OnHideBottomDialogClick)
            else -> viewModel.sendEvent(PersonalDetailsEvent.OnBackClick(isForce = true))
        }
    }
}
