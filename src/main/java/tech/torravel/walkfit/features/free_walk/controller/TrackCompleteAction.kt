/*
 * Sends the free_walk_complete analytics event and sets its completion type from the walk params
 * and the first distance value read.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.core.extensions.firstNotNull

public class TrackCompleteAction(
    private val controller: FreeWalkController,
    private val properties: LinkedHashMap<String, Any>,
) {
    public suspend operator fun invoke() {
        val params = controller.paramsFlow.firstNotNull()
        // Walks without a goal are always reported as closed.
        properties["f_w_completion_type"] =
            if (params.goalType == FreeWalkStrategyType.NoGoal) {
                FreeWalkAnalyticsCompleteType.CLOSE
            } else {
                // With a goal set, a distance of 1.0 or more counts as complete; for example, 0.99
                // gives CLOSE.
                if (controller.distanceFlow.first() >= 1.0f) {
                    FreeWalkAnalyticsCompleteType.COMPLETE
                } else {
                    FreeWalkAnalyticsCompleteType.CLOSE
                }
            }.typeId
        controller.analyticsTracker.trackEvent("free_walk_complete", properties)
    }
}
