package tech.torravel.fitapps_analytics.events.product.billing

import tech.torravel.fitapps_analytics.events.product.ProductEvent

/**
 * A product event with an empty name, no params and no destinations. Its constructor is private,
 * any two instances are equal, and toString returns constant text.
 */
class UnlockSkipClick private constructor() : ProductEvent(
    eventName = "",
    eventParams = emptyMap(),
    sendTo = emptySet(),
) {

    override fun equals(other: Any?): Boolean = this === other || other is UnlockSkipClick

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "UnlockSkipClick(screen=null, additionalParams=null, sendTo=null)"

    companion object
}
