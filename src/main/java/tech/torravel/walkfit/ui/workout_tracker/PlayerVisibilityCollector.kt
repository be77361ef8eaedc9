/*
 * Shows or hides the workout player container for each emitted visibility flag. The fade
 * extensions return an animator that is stored on the fragment, so the next emission can cancel it
 * first. The first show adds the player fragment and fades in with a 0L duration. Later shows fade
 * in over 200L, and hides fade out over 800L.
 */
package tech.torravel.walkfit.ui.workout_tracker

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.fadeIn
import tech.torravel.walkfit.core_android.extensions.fadeOut
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerFragment

internal class PlayerVisibilityCollector(
    val fragment: WorkoutTrackerFragment,
) : FlowCollector<Boolean> {
    private companion object {
        val INITIAL_INDEX: Int = 0
    }

    override suspend fun emit(value: Boolean) {
        currentCoroutineContext().ensureActive()
        val isVisible = value

        // The !! throws if viewBinding is null, so emissions must arrive only while the fragment's
        // view exists.
        with(fragment.viewBinding!! as FragmentWorkoutTrackerBinding) {
            // Stops a fade left over from an earlier emission so that it does not overlap the new
            // one.
            fragment.animator?.cancel()
            val workoutPlayerContainer = workoutPlayerContainer

            if (isVisible) {
                // An empty container means the player fragment has not been added yet, so it is
                // committed here under its tag. Otherwise only a fade is needed.
                if (workoutPlayerContainer.getFragment<Fragment>() == null) {
                    fragment.animator = workoutPlayerContainer.fadeIn(0L)
                    fragment.childFragmentManager.commit {
                        add(
                            R.id.workout_player_container,
                            WorkoutPlayerFragment(),
                            "WorkoutPlayerFragment",
                        )
                    }
                } else {
                    fragment.animator = workoutPlayerContainer.fadeIn(200L)
                }
                // INITIAL_INDEX + 1 gives 1, so every show moves the pager to the page after the
                // first.
                viewPager.setCurrentItem(INITIAL_INDEX + 1)
            } else {
                // Hiding only fades the container out and leaves the player fragment in place. A
                // later show therefore takes the 200L branch above.
                fragment.animator = workoutPlayerContainer.fadeOut(800L)
            }
        }
    }
}
