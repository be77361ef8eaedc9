/*
 * Serializable web-user analytics fields, all nullable, where test_name and ab_test_name are the
 * serialized names.
 */
package tech.torravel.walkfit.models.other

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebUserAnalytics(
    val branch: String?,
    @SerialName("test_name") val testName: String?,
    val gender: String?,
    @SerialName("ab_test_name") val abTestName: String?
)
