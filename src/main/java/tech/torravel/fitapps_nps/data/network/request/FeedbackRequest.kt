package tech.torravel.fitapps_nps.data.network.request

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("type") val type: String,
    @SerializedName("score") val score: Int,
    @SerializedName("period") val period: Int,
    @SerializedName("text") val text: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("ok_to_chat") val okToChat: Boolean,
)
