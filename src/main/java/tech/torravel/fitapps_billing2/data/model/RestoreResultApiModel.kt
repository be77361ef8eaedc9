/*
 * Holds a restore response: an optional user of a caller-chosen type U, and a validation status,
 * keyed alike for Gson and kotlinx.serialization.
 */
package tech.torravel.fitapps_billing2.data.model

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestoreResultApiModel<U : Any>(
    @SerializedName("user")
    @SerialName("user")
    val user: U?,
    @SerializedName("validation_status")
    @SerialName("validation_status")
    val validationStatus: Boolean,
)
