/*
 * Sends each edited text value to the screen as NameChanged; the argument is cast to String, so
 * any other type throws.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent

internal class EditableTextChange(
    private val onEvent: (PersonalDetailsEvent) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        onEvent(PersonalDetailsEvent.NameChanged(p1 as String))
    }
}
