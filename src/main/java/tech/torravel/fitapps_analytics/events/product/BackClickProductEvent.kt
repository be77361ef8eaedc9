/*
 * Defines a back-click product event whose name is the screen id followed by "__back__click".
 */
package tech.torravel.fitapps_analytics.events.product

data class BackClickProductEvent(val screenId: String, override val params: Map<String, Any>? = null) :
    CustomProductEvent(
        "%s__back__click".format(screenId),
        null
    )
