/*
 * Models an error response body. Each SerializedName value equals its property name, so Gson and
 * kotlinx.serialization map the same keys.
 */
package tech.torravel.fitapps_billing.subs_manager.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorApiModel(
    @SerializedName("error")
    val error: Error
) {
    @Serializable
    internal data class Error(
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: Map<String, String>?
    )
}
