/*
 * Base for marketing events: each subclass sends itself through an AnalyticsManager in track, to
 * the analytics types listed in sendTo.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.events.Event

abstract class MarketingEvent : Event() {

    open val sendTo = AnalyticsType.Scope.marketingTypes

    abstract fun track(analyticsManager: AnalyticsManager)

}
