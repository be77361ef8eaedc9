/*
 * Defines a screen-load product event whose name is the screen id followed by "__screen__load".
 */
package tech.torravel.fitapps_analytics.events.product

data class ScreenLoadProductEvent(val screenId: String, override val params: Map<String, Any>? = null) :
    CustomProductEvent(
        "%s__screen__load".format(screenId),
        null,
    )
