/*
 * Male current-body choices; POT_BELLY's key is found only here, while REGULAR and EXTRA match
 * FemaleActualBodyType's keys.
 */
package tech.torravel.walkfit.models.user.enums.body_type

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Immutable
enum class MaleActualBodyType(
    override val key: String,
) : ActualBodyType {
    REGULAR(key = "regular"),
    POT_BELLY(key = "pot_belly"),
    EXTRA(key = "extra")
}
