/*
 * Pairs a history activity list info with an isFitnessOnly flag; @Immutable lets Compose skip
 * unchanged instances.
 */
package tech.torravel.walkfit.features.history.statistics.providers

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo

@Immutable
data class ActivityData(
    val activityInfo: HistoryActivityListInfo,
    val isFitnessOnly: Boolean,
)
