/*
 * Starts a workout for the selected day. It waits for the first non-null selection, logs a start
 * event with plan and workout details, sends the preview screen effect, and then may add a battery
 * optimization dialog effect.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlin.time.DurationUnit
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.home.ui.home.model.HomeEffect
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeState
import tech.torravel.walkfit.core.extensions.firstNotNull

internal suspend fun HomeViewModel.openWorkoutPreviewAndBatteryCheck(
    scope: MviViewModel<HomeState, HomeEvent, HomeEffect>.ModificationScope,
) {
    // Suspends until the flow emits a non-null wrapper; a null value inside it ends the function
    // with no event or effect.
    val (plan, workout) = selectedDayWorkoutFlow
        .firstNotNull()
        .value ?: return
    // Day number is position plus one, so position 0 logs day 1, while the preview effect gets the
    // raw position. Time is sent in whole seconds, and distance is divided by 1000, so 2500 logs
    // 2.5.
    analyticsTracker.trackEventWithParams(
        event = "main__training__start",
        "challenge_name" to plan.systemName,
        "challenge_id" to plan.planId,
        "training_plan_id" to plan.planId,
        "training_plan_name" to plan.systemName,
        "workout_id" to workout.workoutExternalId,
        "workout_name" to workout.name,
        "day_number" to workout.position + 1,
        "time" to workout.predictedTime.toLong(DurationUnit.SECONDS),
        "distance" to (workout.predictedDistance.toDouble() / 1000),
    )
    scope.sendEffect(
        effect = HomeEffect.OpenWorkoutPreviewScreen(
            trainingPlanId = workout.trainingPlanId,
            workoutId = workout.workoutExternalId,
            day = workout.position,
        ),
    )
    // This check runs only after the preview effect is queued, so the dialog effect follows it.
    if (batteryOptimizationDialogInteractor.shouldShowDialog()) {
        scope.sendEffect(HomeEffect.OpenBatteryOptimizationDialog)
    }
}
