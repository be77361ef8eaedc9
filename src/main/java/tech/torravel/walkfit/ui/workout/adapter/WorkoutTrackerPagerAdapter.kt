/*
 * Supplies the ViewPager2 pages of the workout tracker: exercise details, progress and, when
 * enabled, a map. The host passes the top and bottom content heights in the constructor, and each
 * page gets them through its arguments bundle.
 */
package tech.torravel.walkfit.ui.workout.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tech.torravel.walkfit.ui.workout.WorkoutTrackerFragment
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutExerciseActivityDetailsFragment
import tech.torravel.walkfit.ui.workout.adapter.map.WorkoutTrackerMapFragment
import tech.torravel.walkfit.ui.workout.adapter.progress.WorkoutTrackerProgressFragment

internal class WorkoutTrackerPagerAdapter(
    fragment: WorkoutTrackerFragment,
    private val hasMapPage: Boolean,
    private val topContentHeight: Int,
    private val bottomContentHeight: Int
) : FragmentStateAdapter(fragment) {
    /**
     * The map page is always the last index, so dropping it still leaves positions 0 and 1 valid.
     */
    override fun getItemCount(): Int {
        return if (hasMapPage) {
            3
        } else {
            2
        }
    }

    /**
     * ViewPager2 asks only for positions below getItemCount, so position 2 is requested only when
     * hasMapPage is true; any other index throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WorkoutExerciseActivityDetailsFragment().apply {
                // The details page gets only the top height, unlike the other two pages.
                arguments = bundleOf("top_content_height" to topContentHeight)
            }
            1 -> WorkoutTrackerProgressFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight,
                    "bottom_content_height" to bottomContentHeight
                )
            }
            2 -> WorkoutTrackerMapFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight,
                    "bottom_content_height" to bottomContentHeight
                )
            }
            else -> throw IllegalStateException("unsupported page index $position")
        }
    }
}
