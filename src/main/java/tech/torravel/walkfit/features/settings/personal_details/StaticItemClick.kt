/*
 * Wraps a tap on a static row as a no-argument function that sends OnItemClick, carrying that
 * row's data, to the screen's event handler.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent

internal class StaticItemClick(
    private val onEvent: (PersonalDetailsEvent) -> Unit,
    private val item: PersonalDetailItemData
) : Function0<Unit> {
    override fun invoke() {
        onEvent( PersonalDetailsEvent.OnItemClick(item))
    }
}
