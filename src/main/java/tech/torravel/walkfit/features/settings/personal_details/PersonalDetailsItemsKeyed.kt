/*
 * Gives lazy-list keys by index: it looks up the element in items and passes it to
 * PersonalDetailItemKeySelector, which returns that element's key.
 */
package tech.torravel.walkfit.features.settings.personal_details

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData

class PersonalDetailsItemsKeyed(
    private val items: PersistentList<PersonalDetailItemData>,
) : Function1<Int, Any?> {
    val keySelector: (Any?) -> Any? = PersonalDetailItemKeySelector
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return keySelector.invoke(items[index])
    }
}
