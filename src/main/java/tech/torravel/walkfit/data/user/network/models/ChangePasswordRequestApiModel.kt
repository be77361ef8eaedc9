/*
 * Request body for changing a password, with newPassword sent as JSON field new_password.
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequestApiModel(
    val password: String,
    @SerialName("new_password") val newPassword: String,
)
