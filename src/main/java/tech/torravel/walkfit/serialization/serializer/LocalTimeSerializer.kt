/*
 * Encodes LocalTime as its ISO text via toString and parses it back with LocalTime.parse.
 */
package tech.torravel.walkfit.serialization.serializer

import java.time.LocalTime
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
 * Serializer for [LocalTime] based on its string representation.
 */
@Suppress("ClassName")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = LocalTime::class)
object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.time.LocalTime", PrimitiveKind.STRING)
    /**
     * LocalTime.parse uses ISO_LOCAL_TIME, so 07:30 or 07:30:15.5 are read, and anything else
     * throws DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())
    /**
     * toString omits zero seconds, so 07:30:00 is written as 07:30, which parse still accepts.
     */
    override fun serialize(encoder: Encoder, value: LocalTime) = encoder.encodeString(value.toString())
}
