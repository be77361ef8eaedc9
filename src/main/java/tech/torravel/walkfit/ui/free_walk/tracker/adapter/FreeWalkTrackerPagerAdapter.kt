/*
 * Feeds a ViewPager2 inside FreeWalkTrackerFragment with three free walk pages: splits, progress
 * and map. Each page fragment is built when the adapter asks for it, and the content heights are
 * passed in its arguments bundle rather than through the constructor. This lets the values survive
 * when the fragment is recreated from saved state.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkTrackerFragment
import tech.torravel.walkfit.ui.free_walk.tracker.adapter.map.FreeWalkTrackerMapFragment
import tech.torravel.walkfit.ui.free_walk.tracker.adapter.progress.FreeWalkTrackerProgressFragment
import tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits.FreeWalkActivitySplitsFragment

class FreeWalkTrackerPagerAdapter(
    fragment: FreeWalkTrackerFragment,
    private val topContentHeight: Int,
    private val bottomContentHeight: Int,
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches in createFragment; any higher position reaches the exception.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // The splits page gets only the top height, while the progress and map pages also get
            // the bottom height.
            0 -> FreeWalkActivitySplitsFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight
                )
            }

            1 -> FreeWalkTrackerProgressFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight,
                    "bottom_content_height" to bottomContentHeight,
                )
            }

            2 -> FreeWalkTrackerMapFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight,
                    "bottom_content_height" to bottomContentHeight,
                )
            }

            else -> throw IllegalStateException("unsupported page index $position")
        }
    }
}
