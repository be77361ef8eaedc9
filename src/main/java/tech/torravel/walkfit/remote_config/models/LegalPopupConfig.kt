/*
 * Holds the setup of a legal consent popup that kotlinx.serialization reads from snake_case keys,
 * such as updated_at, consent_type, highlight_url and target. The updatedAt timestamp passes
 * through a companion serializer that maps it to and from a plain string with a fixed pattern. The
 * optional Target groups platform lists and a paid flag under one key.
 */
package tech.torravel.walkfit.remote_config.models

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import tech.torravel.walkfit.core.model.Platform
import tech.torravel.walkfit.remote_config.models.enums.ConsentType

@Serializable
data class LegalPopupConfig(
    @SerialName("updated_at")
    @Serializable(with = LegalPopupConfig.Companion.LocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime,
    @SerialName("consent_type")
    val consentType: ConsentType,
    @SerialName("highlight_url")
    val highlightUrl: String,
    @SerialName("target")
    val target: Target?,
) {

    /**
     * Every property is nullable, so an absent value stays null and is not turned into an empty
     * list or false.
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

    companion object {

        /**
         * Uses the pattern yyyy-MM-dd HH:mm:ss with no zone or offset, so the value is read and
         * written as local wall-clock time.
         */
        internal object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
            /**
             * The STRING primitive kind tells the format to treat the timestamp as a single string
             * value rather than a nested object.
             */
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("kotlinx.serialization.LocalDateTimeSerializer", PrimitiveKind.STRING)

            /**
             * If the date or time can’t be parsed, a DateTimeParseException is thrown
             */
            override fun deserialize(decoder: Decoder): LocalDateTime {
                // A string in ISO form with a T separator or fractional seconds does not match
                // this pattern, so parsing it fails.
                val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                return LocalDateTime.parse(decoder.decodeString(), dateTimeFormatter)
            }

            override fun serialize(encoder: Encoder, value: LocalDateTime) {
                // The pattern stops at seconds, so any fraction of a second is dropped on write,
                // and decoding the result gives back a value without it.
                encoder.encodeString(value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            }
        }
    }
}
