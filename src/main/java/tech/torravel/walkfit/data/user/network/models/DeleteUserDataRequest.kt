/*
 * Serializable request body that carries a list of email strings under the serialized key
 * "emails".
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteUserDataRequest(
    @SerialName("emails")
    val emails: List<String>,
)
