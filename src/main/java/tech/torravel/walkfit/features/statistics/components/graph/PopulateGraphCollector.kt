package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 Collects graph containers: hands the new and the outgoing animator to their callbacks,
 starts the animations and animates the outgoing animator out, or clears it at once
 when it is already transparent.
 */
internal class PopulateGraphCollector(
    private val onTargetAnimator: MutableState<Function1<GraphAnimator, Unit>>,
    private val onResetAnimator: MutableState<Function1<GraphAnimator?, Unit>>,
    private val scope: CoroutineScope,
) : FlowCollector<GraphAnimatorsContainer> {
    override suspend fun emit(container: GraphAnimatorsContainer) {
        val target = container.target
        // The target callback runs before the reset callback, so both animators are handed over
        // before any animation starts.
        onTargetAnimator.value.invoke(target)
        val value: Function1<GraphAnimator?, Unit> = onResetAnimator.value
        val reset = container.reset
        value.invoke(reset)
        // Each launch is independent; emit returns without waiting for any animation.
        scope.launch { PopulateGraphAnimateLambda(target, container.animateToTarget).invoke() }
        val finish = container.finish
        scope.launch { PopulateGraphStartLambda(finish).invoke() }
        scope.launch { PopulateGraphFadeLambda(finish).invoke() }
        reset?.let {
            // An already transparent outgoing graph shows nothing to animate, so it is cleared at
            // once.
            if (it.alpha.value == 0.0F) {
                onResetAnimator.value.invoke(null)
            } else {
                scope.launch { PopulateGraphResetLambda(it, onResetAnimator).invoke() }
            }
        }
    }
}
