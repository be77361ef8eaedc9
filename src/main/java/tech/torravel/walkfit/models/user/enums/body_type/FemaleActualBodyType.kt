/*
 * Female current-body choices, each with a lowercase key; REGULAR and EXTRA share their keys with
 * the male enum.
 */
package tech.torravel.walkfit.models.user.enums.body_type

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Immutable
enum class FemaleActualBodyType(
    override val key: String,
) : ActualBodyType {
    REGULAR(key = "regular"),
    FLABBY(key = "flabby"),
    EXTRA(key = "extra")
}
