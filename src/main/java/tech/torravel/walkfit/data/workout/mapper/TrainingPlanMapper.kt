/*
 * Builds a TrainingPlan model from a stored training plan entity. Preview URLs come from the
 * images config provider, the category gets its own display name and preview, and stored activity
 * type keys become PlanActivityType values.
 */
package tech.torravel.walkfit.data.workout.mapper

import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanEntity
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.TrainingPlan

fun TrainingPlanEntity.toTrainingPlan(
    imagesConfigProvider: ImagesConfigUrlProvider,
    workoutProgramName: String,
): TrainingPlan {
    // The image config URL is used for both the wide and the square preview.
    val planImagePreview = imagesConfigProvider.getImageUrl(id)
    val planSquarePreview =
        imagesConfigProvider.getImageUrl(id)

    // A category id of 1 is named with the caller's workoutProgramName. Any other id, including
    // null, keeps the entity's own category name.
    val planCategoryName = if (categoryId == 1L) {
        workoutProgramName
    } else {
        category
    }

    // A null categoryId gives a null category preview, and the provider is only asked when an id
    // exists.
    val planCategoryPreview = categoryId?.let { id ->
        imagesConfigProvider.getPreviewUrl(id)
    }

    val planCategory = TrainingPlan.Category(
        id = categoryId,
        name = planCategoryName,
        preview = planCategoryPreview,
    )

    val planActivityTypes = buildList {
        // Keys with no matching PlanActivityType are dropped, and the result keeps the stored
        // order. Duplicate keys produce duplicate entries.
        activityTypes.forEach { activityType ->
            PlanActivityType.entries.find { it.key == activityType }?.let { add(it) }
        }
    }

    return TrainingPlan(
        id = id,
        name = name,
        systemName = systemName,
        description = description,
        preview = planImagePreview,
        previewSquare = planSquarePreview,
        workoutCount = workoutCount,
        category = planCategory,
        position = position,
        activityTypes = planActivityTypes,
    )
}
