/*
 * Deserialized page of streak rest day records with paging metadata.
 */
package tech.torravel.walkfit.data.streaks.network.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.data.streaks.network.models.StreakRestDayApiModel

@Serializable
data class StreakRestDaysResponse(
    val data: List<StreakRestDayApiModel>,
    val meta: Meta,
) {
    /**
     * Neither field has a default, so JSON missing either one fails to decode.
     */
    @Serializable
    data class Meta(
        val page: Int,
        @SerialName("page_count")
        val pageCount: Int,
    )
}
