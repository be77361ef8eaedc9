/*
 * Replaces whatever state came before with a Data state built only from an ItemsUpdated event,
 * ignoring the old state.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

private class ItemsUpdatedReducer(
    private val event: PersonalDetailsEvent
) : (PersonalDetailsState) -> PersonalDetailsState {
    override fun invoke(oldState: PersonalDetailsState): PersonalDetailsState {
        // Any other event type makes this cast throw.
        event as PersonalDetailsEvent.ItemsUpdated
        return PersonalDetailsState.Data(
            items = event.items,
            isRefreshing = event.isLoading,
            isSaveEnabled = event.isSaveEnabled
        )
    }
}
