/*
 * Has the same index-to-key shape as PersonalDetailsItemsKeyed, but its selector is
 * PersonalDetailsItemsNoKey, so every index gives null. The element is still looked up, so an
 * out-of-range index still throws.
 */
package tech.torravel.walkfit.features.settings.personal_details

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData

class PersonalDetailsItemsKeyedCopy(
    private val items: PersistentList<PersonalDetailItemData>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return keySelector(items[index])
    }

    private val keySelector: (Any?) -> Any? = PersonalDetailsItemsNoKey
}
