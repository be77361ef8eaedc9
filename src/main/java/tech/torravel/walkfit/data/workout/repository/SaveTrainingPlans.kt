/*
 * Stores training plans in two steps: plan rows go to the training-plan DAO, then rows linking
 * each plan to its workouts go to the join DAO.
 */
package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanEntity
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoin
import tech.torravel.walkfit.domain_impl.workout.model.dto.TrainingPlanDto

internal suspend fun setTrainingPlans(
    repository: WorkoutRepositoryImpl,
    plans: List<TrainingPlanDto>
) {
    // Plan position is the index in the incoming list, so plans [A, B] get positions 0 and 1;
    // activity types are stored as their keys.
    val entities = plans.mapIndexed { index, data ->
        TrainingPlanEntity(
            id = data.id,
            name = data.name,
            systemName = data.systemName,
            description = data.description,
            activityTypes = data.activityTypes.map { it.key },
            preview = data.preview,
            workoutCount = data.workoutCount,
            category = data.category,
            categoryId = data.categoryId,
            position = index
        )
    }
    repository.trainingPlanDao.setTrainingPlanWithWorkoutJoin(ArrayList(entities))
    val joins = plans.flatMap { plan ->
        plan.workouts.map {
            // Each join gets id 0L and keeps the workout entry's own position.
            TrainingPlanToWorkoutJoin(
                id = 0L,
                trainingPlanId = plan.id,
                position = it.position,
                workoutId = it.workoutId,
            )
        }
    }
    repository.trainingPlanToWorkoutDao.replaceWorkoutJoins(ArrayList(joins))
}
