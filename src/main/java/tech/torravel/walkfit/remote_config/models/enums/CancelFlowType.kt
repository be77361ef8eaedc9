/*
 * Cancel flow variants by string key; the V4 key is uppercase, the other lowercase.
 */
package tech.torravel.walkfit.remote_config.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class CancelFlowType(override val key: String) : EnumWithKey {
    V4(key = "V4"),
    AMAZON_GIFT_CARD(key = "amazon_gift_card")
}
