package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.domain_impl.workout.model.dto.TrainingPlanDto
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.content_hash.ContentHash

suspend fun WorkoutRepositoryImpl.loadTrainingPlans(hash: String): ContentHash<List<TrainingPlanDto>> {
    val response = workoutApiService.fetchTrainingPlans(contentHash = hash)
    return ContentHash(
        data = response.data.map {
            // Activity type keys with no matching PlanActivityType are dropped, so the list can be
            // shorter than sent or empty, and duplicates are kept. Workout references keep the
            // server's order; position is copied, not sorted on.
            TrainingPlanDto(
                id = it.planId,
                name = it.name,
                systemName = it.systemName,
                description = it.description,
                previewImageUrl = it.preview,
                category = it.category,
                categoryId = it.categoryId,
                workoutCount = it.workoutCount,
                activityTypes = it.activityTypes.mapNotNull { type ->
                    PlanActivityType.values().firstOrNull { value -> value.key == type }
                },
                workouts = it.workouts.map { workout ->
                    TrainingPlanDto.Workout(
                        id = workout.workoutId,
                        position = workout.position
                    )
                }
            )
        },
        meta = ContentHash.Meta(
            contentHash = response.meta.contentHash
        )
    )
}
