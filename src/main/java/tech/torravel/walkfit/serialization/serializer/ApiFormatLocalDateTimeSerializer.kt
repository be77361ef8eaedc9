/*
 * Encodes LocalDateTime as a string with the shared dateTimeFormatter and parses it back with the
 * same formatter, so both directions follow one pattern.
 */
package tech.torravel.walkfit.serialization.serializer

import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import tech.torravel.fitapps_core.extention.dateTimeFormatter

object ApiFormatLocalDateTimeSerializer : KSerializer<LocalDateTime> {

    /**
     * A STRING primitive descriptor, so formats write the value as plain text.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "kotlinx.serialization.LocalDateTimeSerializer",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // The input must match the shared dateTimeFormatter pattern, otherwise parse throws
        // DateTimeParseException.
        return LocalDateTime.parse(decoder.decodeString(), dateTimeFormatter)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // Any field the formatter pattern omits, such as seconds, is lost when the value is
        // written.
        encoder.encodeString(value.format(dateTimeFormatter))
    }
}
