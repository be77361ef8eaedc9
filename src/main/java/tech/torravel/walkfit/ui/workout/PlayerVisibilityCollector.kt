/*
 * Drives the workout player panel from a Boolean flow: true reveals the container, attaching the
 * player fragment on first show, and moves the view pager to its second page; false hides the
 * container. collectPlayerVisibility chooses the whole flow or only its first value and passes it
 * to the collector.
 */
package tech.torravel.walkfit.ui.workout

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.core_android.extensions.hideAnimated
import tech.torravel.walkfit.core_android.extensions.showAnimated
import tech.torravel.walkfit.features.workout.tracker.ui.player.WorkoutPlayerFragment

// Collects the player visibility flow, only its first value when firstOnly is set.
suspend fun collectPlayerVisibility(
    flow: Flow<Boolean>,
    firstOnly: Boolean,
    fragment: WorkoutTrackerFragment,
) {
    // With take(1) collection ends after one emission, so later visibility changes are ignored by
    // this call.
    val source = if (firstOnly) flow.take(1) else flow
    source.collect(PlayerVisibilityCollector(fragment))
}

class PlayerVisibilityCollector(
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws if the collecting coroutine was cancelled, so no view is touched after
        // cancellation.
        currentCoroutineContext().ensureActive()
        val shouldShow = value

        fragment.binding.workoutPlayerContainer.run {
            // A value matching current visibility does nothing, so duplicate emissions neither
            // restart an animation nor re-add the fragment.
            if (shouldShow != isVisible) {
                if (shouldShow) {
                    // Empty container means first show: show with 0 and replace in a new player
                    // fragment; later shows reuse it with 200.
                    if (getFragment<Fragment?>() == null) {
                        showAnimated(0)
                        fragment.childFragmentManager.commit {
                            replace(
                                R.id.workout_player_container,
                                WorkoutPlayerFragment(),
                                "WorkoutPlayerFragment"
                            )
                        }
                    } else {
                        showAnimated(200L)
                    }

                    fragment.binding.viewPager.setCurrentItem(1)
                } else {
                    hideAnimated(800L)
                }
            }
        }
    }
}
