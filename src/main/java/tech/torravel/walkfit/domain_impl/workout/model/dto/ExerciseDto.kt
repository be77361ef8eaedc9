/*
 * Carries one exercise's fields as an immutable value; as a data class it gets value-based equals,
 * hashCode and copy.
 */
package tech.torravel.walkfit.domain_impl.workout.model.dto

import tech.torravel.walkfit.common.models.workout.enums.ExerciseType

data class ExerciseDto(
    val id: Long,
    val name: String,
    val description: String?,
    val videoUrl: String?,
    val preview: String?,
    val audioDescriptionUrl: String?,
    val audioNameUrl: String?,
    val basePace: Float?,
    val mets: Double,
    val type: ExerciseType?
)
