/*
 * Applies each emitted workout view mode to the tracker fragment's views. It picks a branch by the
 * mode's ordinal, then switches pager swiping on or off, animates or sets the bottom padding, and
 * shows or hides the pager indicator and the bottom container and sheet. The fragment's binding,
 * animator and bottom sheet behavior are read again on every emission, so the fragment's view must
 * exist for as long as collection runs.
 */
package tech.torravel.walkfit.ui.workout

import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_recyclerview.extension.getRecyclerView
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import kotlin.coroutines.coroutineContext

class ViewModeCollector(
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<WorkoutViewMode> {
    override suspend fun emit(value: WorkoutViewMode) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no view work
        // runs after cancellation.
        coroutineContext.ensureActive()
        val mode = value
        val f = WorkoutTrackerFragment.ELEVATION_THRESHOLD
        val binding2 = fragment.binding
        // Throws NullPointerException when the fragment's binding is null.
        val binding = binding2!! as FragmentWorkoutTrackerBinding
        val ordinal = mode.ordinal
        // Dispatch uses the enum ordinal, so reordering WorkoutViewMode constants changes which
        // branch runs. An ordinal outside 0 to 3 does nothing.
        when (ordinal) {
            // Mode 0 only asks the fragment to update its bottom padding. Swiping, animations and
            // visibility are left as they are.
            0 -> fragment.updateBottomPadding()
            // Mode 1 enables swiping and animates the pager's bottom padding up to the controls
            // height, so the pages clear the controls. It also fades in the indicator and slides
            // in the bottom container and sheet.
            1 -> {
                binding.viewPager.setUserInputEnabled(true)
                val animator = fragment.animator
                val viewPager = binding.viewPager
                val layoutControls = binding.layoutControls
                // The height is read at emission time. Before layout, Android reports 0, and the
                // padding animates to 0.
                animator.animatePaddingBottom(viewPager.getRecyclerView(), layoutControls.getHeight())
                val animator2 = fragment.animator
                val view = binding.pagerIndicator
                animator2.fadeIn(view)
                val animator3 = fragment.animator
                val layoutBottomContainer = binding.layoutBottomContainer
                val layoutBottomSheet = binding.layoutBottomSheet
                animator3.slideIn(layoutBottomContainer, layoutBottomSheet)
                val windowInsetsControllerCompat = WindowInsetsControllerCompat(fragment.requireView(), fragment.requireActivity().getWindow())
                windowInsetsControllerCompat.f(7)
            }
            // Mode 2 mirrors mode 1: it disables swiping, animates the pager padding down to 0,
            // fades out the indicator and slides the bottom views out.
            2 -> {
                binding.viewPager.setUserInputEnabled(false)
                val animator = fragment.animator
                val viewPager = binding.viewPager
                animator.animatePaddingBottom(viewPager.getRecyclerView(), 0)
                val animator1 = fragment.animator
                val view = binding.pagerIndicator
                animator1.fadeOut(view)
                val animator2 = fragment.animator
                val layoutBottomContainer = binding.layoutBottomContainer
                val layoutBottomSheet = binding.layoutBottomSheet
                animator2.slideOut(layoutBottomContainer, layoutBottomSheet)
            }
            // Mode 3 applies everything at once with no animation. It blocks swiping, clears the
            // bottom padding of the data layout and the player container, and hides the indicator,
            // bottom container and bottom sheet.
            3 -> {
                binding.viewPager.setUserInputEnabled(false)
                val behavior = fragment.bottomSheetBehavior
                behavior.N(0)
                val layoutData = binding.layoutData
                // Only the bottom padding is zeroed, and the left, top and right values are copied
                // back unchanged.
                layoutData.setPadding(layoutData.getPaddingLeft(), layoutData.getPaddingTop(), layoutData.getPaddingRight(), 0)
                val workoutPlayerContainer = binding.workoutPlayerContainer
                workoutPlayerContainer.setPadding(workoutPlayerContainer.getPaddingLeft(), workoutPlayerContainer.getPaddingTop(), workoutPlayerContainer.getPaddingRight(), 0)
                binding.pagerIndicator.hide()
                binding.layoutBottomContainer.hide()
                binding.layoutBottomSheet.hide()
                val windowInsetsControllerCompat2 = WindowInsetsControllerCompat(fragment.requireView(), fragment.requireActivity().getWindow())
                windowInsetsControllerCompat2.e()
                windowInsetsControllerCompat2.a(7)
            }
        }
    }
}
