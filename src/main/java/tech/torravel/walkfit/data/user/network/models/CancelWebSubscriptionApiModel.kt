/*
 * Serializable reply whose optional data holds a url.
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.Serializable

@Serializable
data class CancelWebSubscriptionApiModel(val data: Data?) {
    @Serializable
    data class Data(val url: String)
}
