/*
 * Gender choices, each carrying the lowercase string key that EnumWithKey requires.
 */
package tech.torravel.walkfit.common.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class Gender(
    override val key: String
) : EnumWithKey {
    MALE("male"),
    FEMALE("female"),
    OTHER("other");
}
