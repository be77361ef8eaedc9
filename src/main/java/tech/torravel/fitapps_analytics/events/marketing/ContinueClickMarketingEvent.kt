/*
 * Marketing event named from screenId plus "__continue__click", so screen "paywall" yields
 * "paywall__continue__click"; tracking is inherited.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.analytics.AnalyticsType

data class ContinueClickMarketingEvent(
    val screenId: String,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.marketingTypes,
) : CustomMarketingEvent(eventName = "%s__continue__click".format(screenId)) {

    companion object

}
