/*
 * Mirrors bottom sheet movement onto the workout tracker fragment. Dragging drives a progress
 * value, and each settled state fades a view, recomputes elevation and toggles active-time
 * tracking.
 */
package tech.torravel.walkfit.ui.workout

import android.view.View
import androidx.core.view.isVisible
import androidx.transition.Fade
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition

internal class WorkoutBottomSheetCallback(
    private val fragment: WorkoutTrackerFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offset scales to percent, so 0.5 gives 50.
        fragment.binding.l.progress = slideOffset * 100
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val isCollapsed = newState == BottomSheetBehavior.STATE_COLLAPSED
        fragment.binding.i.d.beginDelayedTransition(transition = Fade())
        fragment.binding.i.c.isVisible = !isCollapsed
        // Collapsed always reports scroll 0, so elevation resets there.
        val scrollY = if (isCollapsed) 0 else fragment.binding.i.d.scrollY
        fragment.updateElevation(scrollY)
        // Tracking stays on in every state except expanded.
        fragment.setActiveTimeTracking(newState != BottomSheetBehavior.STATE_EXPANDED)
    }
}
