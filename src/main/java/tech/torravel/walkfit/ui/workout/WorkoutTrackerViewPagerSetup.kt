/*
 * Builds the tracker's stats pager, setting page padding from the current heights of the stats and
 * controls containers and linking the dot indicator to the pager.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import tech.torravel.walkfit.ui.workout.adapter.WorkoutTrackerPagerAdapter

/** Initialize pages and default page. */
private suspend fun WorkoutTrackerFragment.setUpViewPager(
    binding: FragmentWorkoutTrackerBinding
) {
    // Setup stops here when the first value of gpsFrequencyFlow is true.
    if (viewModel.gpsFrequencyFlow.first()) return
    val topPadding = binding.statsContainer.height
    val verticalPadding = binding.controlsContainer.height
    val adapter = WorkoutTrackerPagerAdapter(
        fragment = this,
        isExerciseOpened = !viewModel.treadmillInteractor(workoutIdLazy.value).first(),
        corePaddingTop = topPadding,
        corePaddingVertical = verticalPadding,
    )
    binding.statsViewPager.let { pager ->
        pager.adapter = adapter
        pager.offscreenPageLimit = 1
        // The pager starts on index 1, the second page, rather than the first.
        pager.currentItem = 1
        val dotsCount = adapter.itemCount
        binding.pagerIndicator.run {
            setDotsCount(dotsCount)
            setViewPager2(pager)
        }
    }
}
