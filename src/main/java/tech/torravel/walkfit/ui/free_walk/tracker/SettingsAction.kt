/*
 * Toggles the fragment's bottom sheet between expanded (3) and collapsed (4), then logs a settings
 * click. Any other sheet state is left unchanged, but the event is still logged.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import tech.torravel.fitapps_analytics.AnalyticsManager

class SettingsAction(private val fragment: FreeWalkTrackerFragment) : Function0<Unit> {

    override fun invoke() {
        val bottomSheetBehavior = fragment.bottomSheetBehavior
        val state = bottomSheetBehavior.state
        if (state == 3) {
            bottomSheetBehavior.state = 4
        } else if (state == 4) {
            bottomSheetBehavior.state = 3
        }
        val analyticsManager: AnalyticsManager = fragment.analyticsManager
        analyticsManager.logEvent(
            "tracker__button_click",
            *arrayOf("action" to "settings")
        )
    }
}
