/*
 * Female goal-body choices; the ATHLETIC key equals MaleTargetBodyType.ATHLETIC's, so the key
 * alone does not show the sex.
 */
package tech.torravel.walkfit.models.user.enums.body_type

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class FemaleTargetBodyType(
    override val key: String,
) : TargetBodyType {
    FIT(key = "fit"),
    ATHLETIC(key = "athletic"),
    CURVY(key = "curvy")
}
