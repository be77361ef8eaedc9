/*
 * Holds an analytics manager, an optional name and default params in a class marked deprecated.
 */
package tech.torravel.fitapps_analytics.features.billing

import tech.torravel.fitapps_analytics.AnalyticsManager

@Deprecated("")
class BillingAnalyticTracker(
    private val analyticsManager: AnalyticsManager,
    private val name: String?,
    private val defaultParams: Map<String, Any>
)
