/*
 * Defines a continue-click product event named from the screen id, so "pay" becomes
 * "pay__continue__click". When sendUserProperties is true, it can also copy its params into user
 * properties.
 */
package tech.torravel.fitapps_analytics.events.product

import tech.torravel.fitapps_analytics.AnalyticsManager

data class ContinueClickProductEvent(
    val screenId: String,
    override val params: Map<String, Any>?,
    val sendUserProperties: Boolean = true
) :
    CustomProductEvent(
        "%s__continue__click".format(screenId),
        null
    ) {

    override fun send(
        analyticsManager: AnalyticsManager,
        paramsInterceptor: (Map<String, Any?>) -> Map<String, Any>
    ) {
        // The event params are also stored as user properties before the event is sent
        if (sendUserProperties) {
            // Null params skip the user-property call, but the event is still sent below.
            params?.let {
                analyticsManager.setUserProperties(it)
            }
        }
        // Runs after the property step, so the parent only sends the event once the properties are
        // set.
        super.send(analyticsManager, paramsInterceptor)
    }

    companion object
}
