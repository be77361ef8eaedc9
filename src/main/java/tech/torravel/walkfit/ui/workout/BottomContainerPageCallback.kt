/*
 * Fades the bottom container in as the pager leaves page 0 and keeps it shown on every later page.
 */
package tech.torravel.walkfit.ui.workout

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

class BottomContainerPageCallback(
    private val fragment: WorkoutTrackerFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Example: position 0 at offset 0.4 gives alpha 0.4; any position above 0 gives 1, fully
        // opaque.
        val normalizedOffset = if (position == 0) positionOffset else 1f
        when (normalizedOffset) {
            0f -> fragment.binding.layoutBottomContainer.isVisible = false
            else -> {
                fragment.binding.layoutBottomContainer.alpha = normalizedOffset
                fragment.binding.layoutBottomContainer.isVisible = true
            }
        }
    }
}
