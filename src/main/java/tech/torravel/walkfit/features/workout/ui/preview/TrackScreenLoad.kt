/*
 * Sends the preview screen load analytics event after waiting until both the plan name flow and
 * the workout flow yield non-null values.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.core.extensions.firstNotNull

internal suspend fun WorkoutPreviewViewModel.trackScreenLoad() {
    val trainingPlanName = trainingPlanNameFlow.firstNotNull()
    val workout = workoutFlowState.firstNotNull()

    // The same day, id and name values are sent under two sets of keys.
    analyticsTracker.trackEventWithParams(
        "workout_preview__screen__load",
        "day" to day,
        "day_id" to workoutId,
        "training_plan_id" to trainingPlanId,
        "plan_name" to trainingPlanName,

        "workout_id" to workoutId,
        "training_plan_id" to trainingPlanId,
        "day_number" to day,
        "training_plan_name" to trainingPlanName,
        "workout_name" to workout.name,
    )
}
