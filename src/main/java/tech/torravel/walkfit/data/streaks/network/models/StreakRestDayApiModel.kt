/*
 * Wire format for a rest day: one date string under the key date.
 */
package tech.torravel.walkfit.data.streaks.network.models

import kotlinx.serialization.Serializable

@Serializable
data class StreakRestDayApiModel(
    val date: String,
)
