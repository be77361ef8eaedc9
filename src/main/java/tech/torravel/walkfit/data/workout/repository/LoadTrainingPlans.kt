package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.domain_impl.workout.model.dto.TrainingPlanDto
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.workout.content_hash.ContentHash

suspend fun WorkoutRepositoryImpl.loadTrainingPlans(hash: String): ContentHash<List<TrainingPlanDto>> {
    val response = workoutApiService.fetchTrainingPlans(contentHash = hash)
    return ContentHash(
        data = response.data.map {
            // Activity type keys with no matching WorkoutActivityType are dropped, so the list can be
            // shorter than sent or empty, and duplicates are kept. Workout references keep the
            // server's order; position is copied, not sorted on.
            TrainingPlanDto(
                id = it.id,
                name = it.name,
                systemName = it.systemName,
                description = it.description,
                preview = it.preview,
                category = it.category,
                categoryId = it.categoryId,
                workoutCount = it.workoutCount,
                activityTypes = ArrayList(it.activityTypes.mapNotNull { type ->
                    WorkoutActivityType.values().firstOrNull { value -> value.key == type }
                }),
                workouts = ArrayList(it.workouts.map { workout ->
                    TrainingPlanDto.Workout(
                        workoutId = workout.workoutId,
                        position = workout.position
                    )
                })
            )
        },
        meta = ContentHash.Meta(
            contentHash = response.meta.contentHash
        )
    )
}
