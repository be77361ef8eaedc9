/*
 * Switches the tracker screen's layout for each emitted view mode. INITIAL restores paging and
 * animates the pager padding, indicator, bottom container and controls back in, then shows the
 * system bars. START_WORKOUT animates the same views out but leaves the bars alone.
 * START_WORKOUT_TRACKING applies the final state at once and hides the system bars. DEFAULT hands
 * off to applyPlayerPadding.
 */
package tech.torravel.walkfit.ui.workout_tracker

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_recyclerview.extension.recyclerView
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding

internal class WorkoutViewModeCollector(
    val fragment: WorkoutTrackerFragment,
) : FlowCollector<WorkoutViewMode> {

    override suspend fun emit(value: WorkoutViewMode) {
        currentCoroutineContext().ensureActive()
        val mode = value

        // The !! throws if viewBinding is null, so modes must be emitted only while the view
        // exists.
        with(fragment.viewBinding!! as FragmentWorkoutTrackerBinding) {
            when (mode) {
                WorkoutViewMode.DEFAULT -> fragment.applyPlayerPadding()
                WorkoutViewMode.INITIAL -> {
                    // Re-enables swipes that the workout modes turn off.
                    viewPager.isUserInputEnabled = true
                    // The target is promoCard.height read at emission time. It is 0 if the card
                    // has not been laid out yet.
                    fragment.viewAnimator.animatePaddingBottom(
                        view = viewPager.recyclerView(),
                        toValue = promoCard.height
                    )
                    fragment.viewAnimator.fadeIn(pagerIndicator)
                    fragment.viewAnimator.slideIn(layoutBottomContainer, controllersSection)

                    val window = fragment.requireActivity().window
                    WindowInsetsControllerCompat(window, fragment.requireView())
                        .show(WindowInsetsCompat.Type.systemBars())
                }
                WorkoutViewMode.START_WORKOUT -> {
                    // This blocks only user swipes. Programmatic setCurrentItem calls, such as the
                    // one made when the player is shown, still change the page.
                    viewPager.isUserInputEnabled = false
                    // A target of 0 removes the room reserved for the promo card under the pager's
                    // inner list.
                    fragment.viewAnimator.animatePaddingBottom(
                        view = viewPager.recyclerView(),
                        toValue = 0
                    )
                    fragment.viewAnimator.fadeOut(pagerIndicator)
                    fragment.viewAnimator.slideOut(layoutBottomContainer, controllersSection)
                }
                WorkoutViewMode.START_WORKOUT_TRACKING -> {
                    viewPager.isUserInputEnabled = false
                    // Padding is set directly instead of animated, so this mode takes effect
                    // without a transition.
                    layoutData.updatePadding(bottom = 0)
                    workoutPlayerContainer.updatePadding(bottom = 0)
                    pagerIndicator.hide()
                    layoutBottomContainer.hide()
                    controllersSection.hide()

                    val window = fragment.requireActivity().window
                    with(WindowInsetsControllerCompat(window, fragment.requireView())) {
                        // Hidden bars reappear only temporarily after a swipe from the screen
                        // edge, then hide again.
                        systemBarsBehavior = WindowInsetsControllerCompat
                            .BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        hide(WindowInsetsCompat.Type.systemBars())
                    }
                }
            }
        }
    }
}
