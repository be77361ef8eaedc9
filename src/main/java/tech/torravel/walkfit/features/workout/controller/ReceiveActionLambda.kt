/*
 * Finds the notification action matching the key and runs the matching workout call on the
 * controller held by the notification helper, adding an analytics click for some actions.
 */
package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction

// Unknown action keys are ignored
internal suspend fun WorkoutController.receiveAction(action: String) =
    WorkoutNotificationHelper.NotificationAction.values().find { it.key == action }?.let { nAction ->
        val nHelper = notificationHelper
        val controller = nHelper.workoutController
        // The when covers every enum value, so a matched key yields Unit and an unknown key yields
        // null.
        when (nAction) {
            // Only PREVIOUS, NEXT, PAUSE and STOP send a click event; PLAY and FINISH change the
            // workout without tracking.
            WorkoutNotificationHelper.NotificationAction.PREVIOUS -> {
                controller.startPreviousExercise()
                // The click is tracked after the control call, so if that call throws, no event is
                // sent.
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
            WorkoutNotificationHelper.NotificationAction.PLAY -> {
                controller.resumeWorkout()
            }
            WorkoutNotificationHelper.NotificationAction.STOP -> {
                controller.stopWorkout()
                // A stop from the notification is recorded as an EXIT click.
                controller.analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.EXIT)
            }
            WorkoutNotificationHelper.NotificationAction.FINISH -> {
                controller.finishWorkout()
            }
        }
    }
