/*
 * Converts a kotlin.time.Duration to and from a single string value. It writes Duration.toString()
 * and reads the string back with Duration.parse. For example, 90 minutes is written as "1h 30m"
 * and parses back to the same duration.
 */
package tech.torravel.walkfit.serialization.serializer

import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = String::class)
object DurationSerializer : KSerializer<Duration> {

    /**
     * Because the descriptor is a primitive string, formats such as JSON write a plain string, not
     * an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DurationSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Duration {
        val durationString = decoder.decodeString()
        // Duration.parse throws IllegalArgumentException when the string is not a valid duration.
        return Duration.parse(durationString)
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        encoder.encodeString(value.toString())
    }
}
