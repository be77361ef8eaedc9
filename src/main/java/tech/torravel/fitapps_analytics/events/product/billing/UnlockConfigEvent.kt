/*
 * A product event with an empty name, no params and no destinations. Its only constructor is
 * private, equals treats any two instances as equal, and toString returns fixed text.
 */
package tech.torravel.fitapps_analytics.events.product.billing

import tech.torravel.fitapps_analytics.events.product.ProductEvent

@Suppress("unused")
class UnlockConfigEvent private constructor() : ProductEvent(
    eventName = "",
    eventParams = emptyMap(),
    sendTo = emptySet(),
) {

    override fun equals(other: Any?): Boolean = this === other || other is UnlockConfigEvent

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "UnlockConfigEvent(screen=null, wasError=false, screenProducts=null, additionalParams=null, sendTo=null)"

    companion object
}
