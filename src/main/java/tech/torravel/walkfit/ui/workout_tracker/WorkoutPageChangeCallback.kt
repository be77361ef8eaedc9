/*
 * Links the bottom container's alpha and visibility to ViewPager2 scrolling.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class WorkoutPageChangeCallback(
    val fragment: WorkoutTrackerFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        var alpha = positionOffset

        // Прозрачность зависит от смещения только на первой странице
        if (position != 0) {
            alpha = 1F
        }

        // Example: halfway from page 0 to page 1 gives alpha 0.5 and a visible container. Resting
        // on page 0 gives offset 0, so the container is GONE rather than fully transparent. Any
        // position from 1 upward forces alpha 1.
        if (alpha == 0F) {
            fragment.binding.layoutBottomContainer.visibility = View.GONE
        } else {
            fragment.binding.layoutBottomContainer.alpha = alpha
            fragment.binding.layoutBottomContainer.visibility = View.VISIBLE
        }
    }
}
