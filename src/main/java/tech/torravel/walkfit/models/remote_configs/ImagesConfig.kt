/*
 * Models an image configuration read with kotlinx.serialization. It holds a version string and
 * lists of Config entries for plans, workouts and plan categories, and each entry maps a list of
 * ids to a list of image urls. Each ImageUrl carries tags that travel as plain strings.
 * ListImageTagSerializer turns those strings into ImageTag values when decoding and back into keys
 * when encoding.
 */
package tech.torravel.walkfit.models.remote_configs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import tech.torravel.fitapps_core.enums.EnumWithKey

@Serializable
data class ImagesConfig(
    val version: String,
    val plans: List<Config>,
    val workouts: List<Config>,
    @SerialName("plan_categories")
    val planCategories: List<Config>,
) {
    @Serializable
    data class Config(
        val ids: List<Long>,
        val urls: List<ImageUrl>
    )

    /** Tags are matched by their key when image urls are decoded. **/
    enum class ImageTag(override val key: String) : EnumWithKey {
        FEMALE("female"),
        MALE("male"),
        DANCING("dancing"),
        INDOOR_WALKING("indoor_walking"),
        LOSE_WEIGHT("lose_weight"),
        TREADMILL("treadmill"),
        STEP_AEROBICS("step_aerobics"),
    }

    /**
     * A missing tags field decodes to an empty list.
     */
    @Serializable
    data class ImageUrl(
        @Serializable(with = ListImageTagSerializer::class)
        val tags: List<ImageTag> = emptyList(),
        val url: String,
        @SerialName("url_square")
        val urlSquare: String?
    )

    companion object {
        object ListImageTagSerializer : KSerializer<List<ImageTag>> {
            private val arraySerializer = ListSerializer(String.serializer())

            /** Wraps the string list descriptor under its own serial name. **/
            override val descriptor: SerialDescriptor =
                SerialDescriptor("kotlinx.serialization.ListImageTagSerializer", arraySerializer.descriptor)

            // Unknown keys are skipped.
            override fun deserialize(decoder: Decoder): List<ImageTag> {
                // The strings are decoded first, and then each one is compared against every
                // ImageTag key. For example, ["male", "yoga"] decodes to [MALE]. Duplicates are
                // kept, and the order follows the input.
                return arraySerializer.deserialize(decoder).mapNotNull { jsonValue ->
                    ImageTag.values().firstOrNull { it.key == jsonValue }
                }
            }

            override fun serialize(encoder: Encoder, value: List<ImageTag>) {
                // Writes each tag's key, so decoding this output gives back the same list.
                arraySerializer.serialize(encoder, value.map { it.key })
            }
        }
    }
}
