/*
 * Toggles the settings bottom sheet between collapsed and expanded on each press, and logs a
 * settings button click.
 */
package tech.torravel.walkfit.ui.workout

import com.google.android.material.bottomsheet.BottomSheetBehavior

private class SetupViewsSettingsAction(
    private val fragment: WorkoutTrackerFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.bottomSheetBehavior.run {
            // Any other sheet state, such as dragging or hidden, leaves the sheet unchanged, but
            // the click is still logged.
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                state = BottomSheetBehavior.STATE_EXPANDED
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        fragment.analyticsManager.logEventWithParams(
            "tracker__button_click",
            "action" to "settings"
        )
    }
}
