/*
 * Stores a kotlin.time.Duration as text: serialize writes Duration.toString() and deserialize
 * passes the decoded string to Duration.parse, which reads that same format back.
 */
package tech.torravel.walkfit.serialization.serializer

import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [Duration] as its string representation.
 */
@Suppress("ClassName")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = Duration::class)
object KotlinDurationSerializer : KSerializer<Duration> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tech.torravel.walkfit.KotlinDuration", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Duration {
        val durationString = decoder.decodeString()
        // Duration.parse accepts both the default form such as 1h 30m and ISO-8601 such as
        // PT1H30M; any other text throws IllegalArgumentException.
        return Duration.parse(durationString)
    }

    override fun serialize(
        encoder: Encoder,
        value: Duration,
    ) = encoder.encodeString(value.toString())
}
