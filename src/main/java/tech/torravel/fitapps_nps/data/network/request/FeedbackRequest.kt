package tech.torravel.fitapps_nps.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One feedback as the API takes it; the app's Retrofit writes it with kotlinx serialization. */
@Serializable
data class FeedbackRequest(
    @SerialName("type") val type: String,
    @SerialName("score") val score: Int,
    @SerialName("period") val period: Int,
    @SerialName("text") val text: String?,
    @SerialName("email") val email: String?,
    @SerialName("ok_to_chat") val okToChat: Boolean,
)
