/*
 * Carries one API detail plus its owning activity id, its position and a steps-estimated flag.
 */
package tech.torravel.walkfit.data.history.activities.models

import tech.torravel.walkfit.data.history.activities.network.models.HistoryDetailApiModel

data class HistoryDetailApiModelWithActivityId(
    val detail: HistoryDetailApiModel,
    val activityId: String,
    val position: Int,
    val isStepsEstimated: Boolean,
)
