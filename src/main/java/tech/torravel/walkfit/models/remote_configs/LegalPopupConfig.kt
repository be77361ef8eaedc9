/*
 * Models a legal consent popup decoded by kotlinx.serialization from snake_case JSON keys. The
 * update time goes through a custom LocalDateTime serializer, and an optional nested Target
 * narrows which users see the popup.
 */
package tech.torravel.walkfit.models.remote_configs

import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.models.remote_configs.enums.ConsentType
import tech.torravel.walkfit.serialization.serializer.ApiFormatLocalDateTimeSerializer

@Serializable
data class LegalPopupConfig(
    @SerialName("updated_at")
    @Serializable(with = ApiFormatLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime,
    @SerialName("consent_type")
    val consentType: ConsentType,
    @SerialName("highlight_url")
    val highlightUrl: String,
    @SerialName("target")
    val target: Target?,
) {

    /**
     * Every filter field is nullable but has no default, so with default Json settings each key
     * must still be present, though its value may be null.
     */
    @Serializable
    data class Target(
        @SerialName("created_on")
        val createdOn: List<Platform>?,
        @SerialName("client_platform")
        val clientPlatform: List<Platform>?,
        @SerialName("payment_platform")
        val paymentPlatform: List<Platform>?,
        @SerialName("is_paid")
        val isPaid: Boolean?,
    )

}
