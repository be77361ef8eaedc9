/*
 * Applies precomputed offsets to the map screen when run. The content layout's top padding becomes
 * the error offset, the map's bottom padding becomes the map offset, and the indicator's height is
 * derived from that bottom padding.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map.base

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerMapBinding

class WorkoutTrackerMapPaddingRunnable(
    val binding: FragmentWorkoutTrackerMapBinding,
    val errorTopPadding: Int,
    val mapBottomPadding: Int,
) : Runnable {
    override fun run() {
        binding.contentLayout.apply {
            setPadding(
                paddingLeft,
                errorTopPadding,
                paddingRight,
                paddingBottom,
            )
        }

        // On each view only the named side changes; the other three paddings are read back and
        // kept.
        binding.mapView.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                mapBottomPadding,
            )
        }

        binding.indicator.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // The height is 1.5 times the bottom padding, rounded, so a 100 px padding gives a
                // 150 px indicator. The cast throws if the indicator's layout params are not
                // ConstraintLayout params.
                height = (mapBottomPadding * 1.5f).roundToInt()
            }
        }
    }
}
