/*
 * Serializable request body that holds one email string, written under the key "email".
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequestApiModel(
    @SerialName("email") val email: String,
)
