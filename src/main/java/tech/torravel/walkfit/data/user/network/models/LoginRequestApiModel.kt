/*
 * Serializable login request body that carries email and password strings under keys with the same
 * names.
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestApiModel(
    @SerialName("password")
    val password: String,
    @SerialName("email")
    val email: String,
)
