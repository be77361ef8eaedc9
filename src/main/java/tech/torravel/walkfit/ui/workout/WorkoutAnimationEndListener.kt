/*
 * When an animation ends, it waits until the view lifecycle is at least STARTED and reads one
 * value of the view model's tooltip flag. If that value is true, it shows a tooltip on the
 * fragment's view. The start and repeat callbacks do nothing.
 */
package tech.torravel.walkfit.ui.workout

import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal class WorkoutAnimationEndListener(
    private val fragment: WorkoutTrackerFragment
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        val owner = fragment.viewLifecycleOwner
        val flow = fragment.viewModel.needShowTooltipFlow.flowWithLifecycle(
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        )
        // The view lifecycle scope cancels this coroutine when the view is destroyed.
        owner.lifecycleScope.launch(context = EmptyCoroutineContext) {
            // take(1) handles only the first emission, so later flag changes never show the
            // tooltip again.
            flow.take(1).collect {
                // Checks for cancellation before the binding is touched.
                currentCoroutineContext().ensureActive()
                if (it) {
                    fragment.binding.j.showTooltip(callback = ShowTooltipCallback(fragment = fragment))
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
