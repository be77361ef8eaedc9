/*
 * Runs one of two layout tasks on the workout tracker fragment, chosen by mode, and returns at
 * once if the binding is null. Mode 0 builds the pager adapter from the header and control
 * heights, opens page 1 and syncs the dots indicator. Any other mode pads content by the bottom
 * bar's height and stores it.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.graphics.drawable.GradientDrawable
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.fitapps_recyclerview.extension.pagerRecyclerView
import tech.torravel.walkfit.ui.workout_tracker.adapter.WorkoutTrackerPagerAdapter

class WorkoutTrackerRunnable(
    private val fragment: WorkoutTrackerFragment,
    private val mode: Int,
) : Runnable {
    override fun run() {
        val fragment = fragment
        when (mode) {
            0 -> {
                val binding = fragment.nullableBinding ?: return
                fragment.lifecycleScope.launch {
                    // first() suspends, so this check runs inside the coroutine. A hidden pager
                    // gets no adapter.
                    if (fragment.viewModel.isPagerHiddenFlow.first()) return@launch

                    // These are measured sizes, and they read as 0 before the views are laid out.
                    val headerHeight = binding.layoutHeader.height
                    val controlsHeight = binding.layoutControls.height
                    val adapterFlag = fragment.viewModel.adapterModeFlow.first()

                    val adapter = WorkoutTrackerPagerAdapter(fragment, adapterFlag, headerHeight, controlsHeight)
                    binding.viewPager.adapter = adapter
                    val viewPager = binding.viewPager
                    // Setting currentItem to 1 makes the second page current.
                    viewPager.offscreenPageLimit = 1
                    viewPager.currentItem = 1

                    val dotsIndicator = binding.dotsIndicator
                    val count = adapter.itemCount
                    // Prepares the dots for the second page before the pager is attached
                    if (dotsIndicator.pager == null) {
                        val dots = dotsIndicator.dots
                        // The dot count is matched to the item count. For example, 3 items and 1
                        // dot adds 2 dots.
                        if (count > dots.size) {
                            repeat(count - dots.size) { index -> dotsIndicator.addDot(index) }
                        } else if (count < dots.size) {
                            repeat(dots.size - count) { dotsIndicator.removeDot() }
                        }
                        // Clamping keeps the index inside the dots. A single dot selects index 0.
                        val selectedPosition = 1.coerceIn(dots.indices)
                        dots.forEachIndexed { index, dot ->
                            val drawable = dot.background as GradientDrawable
                            if (index == selectedPosition) {
                                drawable.setColor(dotsIndicator.selectedDotColor)
                                if (selectedPosition > 0) {
                                    // The offset per position is two spacings plus one dot size,
                                    // each truncated first. Spacing 8 and size 16 at position 1
                                    // gives 8*2+16 = 32.
                                    val spacingOffset = selectedPosition * 2 * dotsIndicator.dotsSpacing.toInt()
                                    val sizeOffset = dotsIndicator.dotsSize.toInt() * selectedPosition
                                    dotsIndicator.dotIndicatorView?.translationX = (spacingOffset + sizeOffset).toFloat()
                                }
                            } else {
                                drawable.setColor(dotsIndicator.dotsColor)
                            }
                        }
                    }
                    dotsIndicator.setViewPager2(viewPager)
                }
            }
            else -> {
                val binding = fragment.nullableBinding ?: return
                val height = binding.layoutBottomBar.height
                // The same bottom-bar height pads the data layout, player container and pager
                // list.
                binding.layoutData.updatePadding(bottom = height)
                binding.workoutPlayerContainer.updatePadding(bottom = height)
                binding.viewPager.pagerRecyclerView.updatePadding(bottom = height)
                // With clipToPadding off, list items still draw inside the padded area.
                binding.viewPager.pagerRecyclerView.clipToPadding = false
                fragment.viewModel.bottomPanelHeight = height
            }
        }
    }
}
