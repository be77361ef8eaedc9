/*
 * Runs in its own launched coroutine for each outgoing graph that is not yet transparent. The
 * reset callback fires only once the animation returns.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

/**
 Animates the outgoing graph down to zero, then clears it.
 */
internal class PopulateGraphResetLambda(
    private val animator: GraphAnimator,
    private val onResetAnimator: MutableState<Function1<GraphAnimator?, Unit>>,
) {
    /**
     * Only valueProgress is set to zero. Goal progress, color and both scales are copied from
     * their current values, so those hold still.
     */
    suspend fun invoke() {
        val reset = AnimateToTarget(
            animator.items.map { item ->
                AnimateToTarget.TargetAnimGraphItem(
                    valueProgress = 0.0F,
                    goalProgress = item.goalProgress.value,
                    valueColor = item.valueColor.value,
                )
            },
            animator.valueScale.value,
            animator.goalScale.value,
        )

        animator.animateGraph(0.0F, reset)
        // Reached only after animateGraph returns, so the outgoing graph is cleared once its
        // animation ends.
        onResetAnimator.value.invoke(null)
    }
}
