/*
 * Lists the cancel flow variants, each carrying its own key string.
 */
package tech.torravel.walkfit.models.remote_configs.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class CancelFlowType(override val key: String): EnumWithKey {
    V4("V4"),
    AMAZON_GIFT_CARD("amazon_gift_card");
}
