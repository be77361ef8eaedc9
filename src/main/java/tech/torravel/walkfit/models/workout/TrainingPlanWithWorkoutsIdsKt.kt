/*
 * Totals workouts and completed workouts across plans, and checks whether a single plan is done.
 */
@file:JvmName("TrainingPlanWithWorkoutsIdsKt")

package tech.torravel.walkfit.models.workout

fun List<TrainingPlanWithWorkoutsIds>.countCompletedWorkouts(): Int {
    return this.sumOf { workout ->
        workout.workouts.count {
            it.isCompleted
        }
    }
}

fun List<TrainingPlanWithWorkoutsIds>.countWorkouts(): Int {
    return this.sumOf { workout ->
        workout.workouts.size
    }
}

/**
 * A plan with an empty workouts list counts as fully completed, because all returns true on an
 * empty list.
 */
fun TrainingPlanWithWorkoutsIds.isFullyCompleted(): Boolean {
    return workouts.all { workout ->
        workout.isCompleted
    }
}
