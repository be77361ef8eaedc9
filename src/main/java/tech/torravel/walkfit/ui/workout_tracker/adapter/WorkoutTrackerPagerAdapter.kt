/*
 * Supplies the tracker's pager pages: details at position 0, progress at 1 and, only when showMap
 * is true, a map at 2; each page receives the layout heights through its arguments bundle.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutExerciseActivityDetailsFragment
import tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapFragment
import tech.torravel.walkfit.ui.workout_tracker.adapter.progress.WorkoutTrackerProgressFragment

class WorkoutTrackerPagerAdapter(
    fragment: Fragment,
    private val showMap: Boolean,
    private val topContentHeight: Int,
    private val bottomContentHeight: Int,
) : FragmentStateAdapter(fragment) {

    /**
     * With showMap false the count is 2, so position 2 is never requested and the map fragment is
     * never built.
     */
    override fun getItemCount(): Int = if (showMap) 3 else 2

    /**
     * Heights go in arguments because FragmentStateAdapter may recreate page fragments and
     * arguments are restored with them; page 0 takes only the top height.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WorkoutExerciseActivityDetailsFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight,
                )
            }
            1 -> WorkoutTrackerProgressFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight,
                    "bottom_content_height" to bottomContentHeight,
                )
            }
            2 -> WorkoutTrackerMapFragment().apply {
                arguments = bundleOf(
                    "top_content_height" to topContentHeight,
                    "bottom_content_height" to bottomContentHeight,
                )
            }
            else -> error("unsupported page index $position")
        }
    }
}
