/*
 * When an animation ends, reads the view model's tooltip visibility once and passes that value to
 * a TooltipVisibilityCollector. The start and repeat callbacks do nothing.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class EndTransitionListener(private val fragment: WorkoutTrackerFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animate: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) {
        // The fragment's view must exist here, or viewLifecycleOwner throws.
        val owner = fragment.viewLifecycleOwner
        val flow = fragment.viewModel.tooltipVisibility.flowWithLifecycle(
            owner.lifecycle,
            Lifecycle.State.STARTED,
        )
        owner.lifecycleScope.launch {
            // Collection waits until the view lifecycle is STARTED, and take(1) ends it after the
            // first value.
            flow.take(1).collect(TooltipVisibilityCollector(fragment))
        }
    }
}
