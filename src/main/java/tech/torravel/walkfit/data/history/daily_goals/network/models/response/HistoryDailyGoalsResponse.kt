/*
 * Holds the daily goals history records decoded from a network response body.
 */
package tech.torravel.walkfit.data.history.daily_goals.network.models.response

import kotlinx.serialization.Serializable
import tech.torravel.walkfit.data.history.daily_goals.network.models.HistoryDailyGoalsApiModel

/**
 * With no default value, decoding fails if the data key is missing.
 */
@Serializable
data class HistoryDailyGoalsResponse(
    val data: List<HistoryDailyGoalsApiModel>,
)
