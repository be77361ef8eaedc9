/*
 * Adapts a dropdown's option-picked callback into OnDropDownItemSelect, which pairs the dropdown's
 * type with the position of the picked option.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent

internal class DropDownItemSelect(
    private val onEvent: (PersonalDetailsEvent) -> Unit,
    private val item: PersonalDetailItemData
) : Function1<Any?, Unit> {
    /**
     * The argument must be a Number and is cut with toInt, so 2 and 2L both give position 2; the
     * item cast throws unless the item is DropDownData.
     */
    override fun invoke(p1: Any?) {
        onEvent(
            PersonalDetailsEvent.OnDropDownItemSelect(
                //for details click can be executed only from data == dropDown
                type = (item as PersonalDetailItemData.DropDownData).type,
                position = (p1 as Number).toInt()
            )
        )
    }
}
