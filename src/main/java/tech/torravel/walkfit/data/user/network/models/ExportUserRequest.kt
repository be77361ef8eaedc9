/*
 * Serializable request body that carries one email string under the serialized key "email".
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExportUserRequest(
    @SerialName("email")
    val email: String,
)
