/*
 * Turns a tap on a navigation row into a no-argument function that sends OnItemClick, holding that
 * row's data, to the event handler.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent

internal class NavigateItemClick(
    private val onEvent: (PersonalDetailsEvent) -> Unit,
    private val item: PersonalDetailItemData
) : Function0<Unit> {
    override fun invoke() {
        onEvent( PersonalDetailsEvent.OnItemClick(item))
    }
}
