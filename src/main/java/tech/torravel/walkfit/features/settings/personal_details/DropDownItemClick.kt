/*
 * Turns a tap on a dropdown row into a no-argument function that sends OnItemClick with the
 * dropdown's own data to the event handler.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent

internal class DropDownItemClick(
    private val onEvent: (PersonalDetailsEvent) -> Unit,
    private val item: PersonalDetailItemData
) : Function0<Unit> {
    override fun invoke() {
        onEvent( PersonalDetailsEvent.OnItemClick(item))
    }
}
