/*
 * Implements ScheduleStartWorkoutNotificationInteractor with an injected NotificationScheduler and
 * StartWorkoutScheduleStrategy, both kept as public properties; the class body adds no members of
 * its own.
 */
package tech.torravel.walkfit.domain.interactor.workout

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.domain.workout.interactors.workout.ScheduleStartWorkoutNotificationInteractor
import tech.torravel.walkfit.notifications.strategy.StartWorkoutScheduleStrategy
import javax.inject.Inject

@Bound
class ScheduleStartWorkoutNotificationInteractorImpl @Inject constructor(
    val notificationScheduler: NotificationScheduler,
    val strategy: StartWorkoutScheduleStrategy
) : ScheduleStartWorkoutNotificationInteractor
