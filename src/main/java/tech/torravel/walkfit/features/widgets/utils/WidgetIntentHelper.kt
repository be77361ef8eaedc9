/*
 * Injectable class that exposes the analytics tracker publicly and declares no methods.
 */
package tech.torravel.walkfit.features.widgets.utils

import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker

class WidgetIntentHelper @Inject constructor(
    val analyticsTracker: AppAnalyticsTracker,
) {

}
