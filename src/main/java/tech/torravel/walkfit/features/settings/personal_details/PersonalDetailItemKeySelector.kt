/*
 * Turns a list element into its lazy-list key by casting it to PersonalDetailItemData; any other
 * element type throws ClassCastException.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData

internal object PersonalDetailItemKeySelector : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (p1 as PersonalDetailItemData).key
    }
}
