/*
 * Unsubscribe response: data may be null, but when present its url is required.
 */
package tech.torravel.walkfit.data.tools.network.models

import kotlinx.serialization.Serializable

@Serializable
data class CancelWebSubscriptionApiModel(
    val data: Data?,
) {
    @Serializable
    data class Data(
        val url: String,
    )
}
