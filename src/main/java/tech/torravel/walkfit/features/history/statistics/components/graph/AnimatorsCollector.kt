/*
 * Consumes graph animator containers and drives their animations. Each emission first publishes
 * the new current graph and the previous one through the callbacks. It then starts the graph,
 * goal-offset and goal-visibility animations in separate coroutines, so emit returns without
 * waiting. A previous graph is then faded out and cleared, or cleared at once if it is already
 * hidden.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class AnimatorsCollector<T>(
    private val onAnimatorCreated: State<(GraphAnimator?) -> Unit>,
    private val onFinishedState: State<(GraphAnimator?) -> Unit>,
    private val scope: CoroutineScope,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a GraphAnimatorsContainer, since any other type fails this
        // cast.
        val (currentGraphAnimator, prevGraphAnimator, animateToTarget, selectedDailyGoalInfo) =
            value as GraphAnimatorsContainer

        onAnimatorCreated.value.invoke(currentGraphAnimator)

        val onFinished = onFinishedState.value

        onFinished.invoke(prevGraphAnimator)

        // The three launches run concurrently and do not hold up later emissions.
        scope.launch {
            currentGraphAnimator.animateGraph(
                animateToTarget, 1f
            )
        }

        scope.launch {
            selectedDailyGoalInfo.xOffsetAnimator.animateTo(selectedDailyGoalInfo.xOffset)
        }

        scope.launch {
            selectedDailyGoalInfo.showAnimator.animateTo(if (selectedDailyGoalInfo.show) 1F else 0F)
        }

        prevGraphAnimator?.let { graphAnimator ->

            // if alpha equal 0, no need to animate -> just reset
            if (graphAnimator.showAnimator.asState().value == 0F) {
                onFinishedState.value.invoke(null)
                return
            }

            // Fade-out: bars drop to 0 and alpha to 0 while goal lines, colors and neighbor goals
            // keep their current targets; the previous graph is cleared only after this completes.
            scope.launch {
                graphAnimator.animateGraph(
                    targetAnim = AnimateToTarget(
                        itemTargets = graphAnimator.items.map { animItem ->
                            AnimateToTarget.TargetAnimGraphItem(
                                valueProgress = 0f,
                                goalProgress = animItem.goalProgress.targetValue,
                                valueColor = animItem.valueColor.targetValue
                            )
                        },
                        prevItemGoalTarget = graphAnimator.prevItemGoalAnimator.targetValue,
                        nextItemGoalTarget = graphAnimator.nextItemGoalAnimator.targetValue
                    ),
                    alpha = 0f
                )

                onFinishedState.value.invoke(null)
            }
        }
    }
}
