/*
 * Encodes an Instant as a LONG count of epoch milliseconds and rebuilds it with
 * Instant.ofEpochMilli.
 */
package tech.torravel.walkfit.serialization.serializer

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "kotlinx.serialization.InstantSerializer",
        kind = PrimitiveKind.LONG,
    )

    override fun deserialize(decoder: Decoder): Instant {
        return Instant.ofEpochMilli(decoder.decodeLong())
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        // toEpochMilli truncates sub-millisecond precision, so 1.5 ms after the epoch is written
        // as 1, and it throws ArithmeticException if the millis overflow a long.
        encoder.encodeLong(value.toEpochMilli())
    }
}
