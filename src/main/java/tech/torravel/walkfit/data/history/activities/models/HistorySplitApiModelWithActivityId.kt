/*
 * Pairs a network split with the activity id and units it belongs to, since the API model has
 * neither.
 */
package tech.torravel.walkfit.data.history.activities.models

import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.data.history.activities.network.models.HistorySplitApiModel

internal data class HistorySplitApiModelWithActivityId(
    val split: HistorySplitApiModel,
    val activityId: String,
    val units: Units,
)
