/*
 * Sealed parent of both sexes' current-body enums, serializable as one type.
 */
package tech.torravel.walkfit.models.user.enums.body_type

import androidx.compose.runtime.Stable

import kotlinx.serialization.Serializable

@Serializable
@Stable
sealed interface ActualBodyType : BodyType
