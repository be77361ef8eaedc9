/*
 * Handles a main-screen load: it moves the selected date to today, waits for the matching loaded
 * day and, if that day has a training plan, sends a load analytics event and then records the day
 * load.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.time.DurationUnit

internal class HandleEventLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val todayDate = viewModel.currentLocalDateProvider.getDateFlow().first()
        if (viewModel.selectedDateFlow.value != todayDate) {
            viewModel.selectedDateFlow.value = todayDate
        }

        // Suspends until a non-null day dated the newly selected date arrives, which skips any
        // stale day still held for an earlier date.
        val (_, trainingPlan) = HandleEventFilterFlow(
            viewModel.selectedDayFlow.filterNotNull(),
            viewModel
        ).first().value

        if (trainingPlan == null) return

        // The day number is the position plus one, so position 0 reports day 1, and the time is
        // the predicted duration in whole seconds.
        viewModel.analyticsTracker.trackEventWithParams(
            eventSuffix = "main__screen__load",
            "training_plan_id" to trainingPlan.plan.planId,
            "training_plan_name" to trainingPlan.plan.systemName,
            "workout_id" to trainingPlan.workout.workoutExternalId,
            "workout_name" to trainingPlan.workout.name,
            "day_number" to trainingPlan.workout.position + 1,
            "time" to trainingPlan.workout.predictedTime.toLong(DurationUnit.SECONDS),
        )

        viewModel.trackDayLoad()
    }
}
