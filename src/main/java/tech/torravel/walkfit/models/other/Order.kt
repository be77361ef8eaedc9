/*
 * Sort direction whose EnumWithKey key is the lowercase string asc or desc.
 */
package tech.torravel.walkfit.models.other

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class Order(override val key: String) : EnumWithKey {
    ASC("asc"), DESC("desc")
}
