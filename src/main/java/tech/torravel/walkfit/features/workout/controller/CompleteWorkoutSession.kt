package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.first

internal suspend fun WorkoutController.completeWorkoutSession(
    actualWorkoutId: String,
    startWorkoutInfo: WorkoutController.StartWorkoutInfo,
) {
    // Takes one snapshot of the summary, so calories, distance and step fields all come from the
    // same emission.
    val summary = detailsManager.summaryFlow.first()
    val interactor = completeWorkoutInteractor
    val calories = summary.calories
    val workoutTime = periodsManager.periodsTracker.elapsedTime()
    val steps = stepsFlow.first()
    // Reads the current route without suspending; points added later are not saved.
    val geoPoints = routePointsFlow.value
    val id = startWorkoutInfo.workoutId
    val planId = startWorkoutInfo.trainingPlanId
    val position = startWorkoutInfo.workoutPosition
    val summarySteps = summary.steps
    val distance = summary.distance
    val steps1 = steps
    // Null steps are passed on as an empty value.
    interactor.completeWorkout(
        actualWorkoutId,
        id,
        planId,
        position,
        calories,
        workoutTime,
        distance,
        summarySteps,
        steps1.orEmpty(),
        geoPoints,
        summary.isStepsEstimated,
    )
}
