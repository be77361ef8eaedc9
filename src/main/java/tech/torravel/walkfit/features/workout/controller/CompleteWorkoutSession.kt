/*
 * Gathers the finished workout's summary, elapsed time, activity details and recorded GPS route,
 * then hands them with the start info to the completion interactor in one call.
 */
package tech.torravel.walkfit.features.workout.controller

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain_impl.history.activities.mappers.toHistoryGpsLists
import tech.torravel.walkfit.models.history.activities.GpsData

internal suspend fun WorkoutController.completeWorkoutSession(
    actualWorkoutId: String,
    startWorkoutInfo: WorkoutController.StartWorkoutInfo,
) {
    // first() suspends until the summary stream emits, so this waits for a summary to exist.
    val summary = detailsManager.summaryStream.first()
    val interactor = completeWorkoutInteractor
    val calories = summary.calories
    // A one-time read of the current duration, so time counted after this line is left out.
    val workoutTime = durationFlow.value.inWholeMilliseconds
    // This may be null; the call below passes an empty value instead.
    val steps = detailsManager.allExerciseActivityDetails.first()
    // The one current route is wrapped in a one-element list, and each point keeps only latitude,
    // longitude and speed before conversion under the workout id.
    val geoPoints = listOf(gpsRoutesTracker.route.value)
        .map { route -> route.map { GpsData(LatLng(it.latitude, it.longitude), it.speed) } }
        .toHistoryGpsLists(actualWorkoutId)
    val id = startWorkoutInfo.workoutId
    val planId = startWorkoutInfo.trainingPlanId
    val position = startWorkoutInfo.workoutPosition
    val summarySteps = summary.steps
    val distance = summary.distance
    val steps1 = steps
    interactor(
        actualWorkoutId,
        planId,
        id,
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
