/*
 * Decodes one page of activity records from JSON, with the records in data and the paging numbers
 * in meta.
 */
package tech.torravel.walkfit.data.history.activities.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.data.history.activities.network.models.HistoryActivityApiModel

@Serializable
data class HistoryActivitiesResponse(
    val data: List<HistoryActivityApiModel>,
    val meta: Meta
) {
    @Serializable
    data class Meta(
        val page: Int,
        @SerialName("per_page") val perPage: Int,
    )
}
