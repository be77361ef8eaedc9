/*
 * Male goal-body choices, made Parcelable by @Parcelize; the LEAN and SHREDDED keys appear only in
 * this enum.
 */
package tech.torravel.walkfit.models.user.enums.body_type

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class MaleTargetBodyType(
    override val key: String,
) : TargetBodyType {
    LEAN(key = "lean"),
    ATHLETIC(key = "athletic"),
    SHREDDED(key = "shredded")
}
