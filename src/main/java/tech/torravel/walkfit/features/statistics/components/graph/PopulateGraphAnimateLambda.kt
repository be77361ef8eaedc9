package tech.torravel.walkfit.features.statistics.components.graph

/**
 Animates the new graph towards its target values.
 */
internal class PopulateGraphAnimateLambda(
    private val animator: GraphAnimator,
    private val target: AnimateToTarget,
) {
    /**
     * Launched on its own coroutine by the collector, so it runs alongside the goal and fade
     * animations.
     */
    suspend fun invoke() {
        animator.animateGraph(1.0f, target)
    }
}
