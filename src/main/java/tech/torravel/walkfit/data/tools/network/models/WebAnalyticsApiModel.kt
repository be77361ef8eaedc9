/*
 * Web analytics payload: @SerialName maps each w2a_-prefixed JSON key to a shorter property, and
 * every field may be null.
 */
package tech.torravel.walkfit.data.tools.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebAnalyticsApiModel(
    @SerialName("w2a_branch") val branch: String?,
    @SerialName("w2a_test_name") val testName: String?,
    @SerialName("w2a_gender") val gender: String?,
    @SerialName("w2a_ab_test_name") val abTestName: String?,
)
