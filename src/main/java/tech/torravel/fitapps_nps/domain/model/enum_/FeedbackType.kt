/*
 * Names the three kinds of feedback, each with a string key supplied through EnumWithKey.
 */
package tech.torravel.fitapps_nps.domain.model.enum_

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FeedbackType(override val key: String) : EnumWithKey {
    NPS("nps"),
    RATE_US("rate_us"),
    CANCELATION_REASON("cancelation_reason")
}
