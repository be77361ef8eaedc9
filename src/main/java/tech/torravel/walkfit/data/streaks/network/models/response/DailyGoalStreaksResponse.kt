/*
 * Deserialized page of daily goal streak records, paired with paging metadata.
 */
package tech.torravel.walkfit.data.streaks.network.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.data.streaks.network.models.DailyGoalStreakApiModel

@Serializable
data class DailyGoalStreaksResponse(
    val data: List<DailyGoalStreakApiModel>,
    val meta: Meta
) {

    /**
     * The JSON key page_count maps to pageCount, while page keeps its own name.
     */
    @Serializable
    data class Meta(val page: Int, @SerialName("page_count") val pageCount: Int)
}
