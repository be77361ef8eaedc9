package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction

// Unknown action keys are ignored
internal suspend fun WorkoutController.receiveAction(action: String) =
    WorkoutNotificationHelper.NotificationAction.values().find { it.key == action }?.let { nAction ->
        val nHelper = notificationHelper
        // Actions go to the notification helper's controller, not to this receiver. Each action
        // runs before its click is tracked. An unknown key makes the result null.
        val controller = nHelper.controller
        when (nAction) {
            // Only PREV, NEXT, PAUSE and EXIT send a click event; RESUME and FINISH change the
            // workout without tracking.
            WorkoutNotificationHelper.NotificationAction.PREV -> {
                controller.startPreviousExercise()
                controller.analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.PREV)
            }
            WorkoutNotificationHelper.NotificationAction.NEXT -> {
                controller.startNextExercise()
                controller.analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.NEXT)
            }
            WorkoutNotificationHelper.NotificationAction.PAUSE -> {
                controller.pauseWorkout()
                controller.analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.PAUSE)
            }
            WorkoutNotificationHelper.NotificationAction.RESUME -> {
                controller.resumeWorkout()
            }
            WorkoutNotificationHelper.NotificationAction.EXIT -> {
                controller.stopWorkout()
                controller.analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.EXIT)
            }
            WorkoutNotificationHelper.NotificationAction.FINISH -> {
                controller.finishWorkout()
            }
        }
    }
