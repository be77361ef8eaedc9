/*
 * Sealed parent of both sexes' goal-body enums, kept separate from the current-body types.
 */
package tech.torravel.walkfit.models.user.enums.body_type

import androidx.compose.runtime.Stable

import kotlinx.serialization.Serializable

@Serializable
@Stable
sealed interface TargetBodyType : BodyType
