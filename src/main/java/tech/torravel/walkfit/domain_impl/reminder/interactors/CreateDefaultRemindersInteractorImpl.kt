/*
 * Seeds the reminder store with a fixed set of default reminders and merges in any settings
 * fetched from the remote side. On Dispatchers.Default it builds the defaults, overlays a remote
 * reminder of the same type onto each, shifts times still at their default by a random offset,
 * inserts the list and attaches the returned ids. Back on the caller's context it schedules the
 * enabled day-time reminders and then enqueues sending of unsynced reminders. The repository's
 * hasCreatedDefaultReminders check gates the whole run, and a failed remote fetch simply means no
 * overrides.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalTime

import kotlin.random.Random
import kotlin.random.nextLong
import kotlin.time.Duration.Companion.hours

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.providers.reminders.ReminderSchedulerImpl
import tech.torravel.walkfit.domain.reminder.interactors.CreateDefaultRemindersInteractor
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderConditionType
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderTextStringRes
import tech.torravel.walkfit.models.reminder.ReminderType

@Bound
class CreateDefaultRemindersInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
    private val reminderScheduler: ReminderSchedulerImpl,
    private val enqueueSendNotSyncedRemindersInteractor: EnqueueSendNotSyncedRemindersInteractor,
) : CreateDefaultRemindersInteractor {

    override suspend fun createDefaultReminders() {
        // When this returns true, nothing is inserted, scheduled or enqueued.
        if (remindersRepository.hasCreatedDefaultReminders()) return

        val scheduledReminders = withContext(Dispatchers.Default) {
            val defaultReminders = CreateDefaultRemindersInteractorImpl.createDefaultReminders()

            // A failed fetch yields an empty list, so every default is kept as is instead of
            // aborting creation.
            val remoteReminders = requestRemoteReminders()

            // If several remote reminders share a type, associateBy keeps the last one, so
            // duplicates collapse to a single override.
            val remoteRemindersByType = remoteReminders.associateBy { it.reminderType }

            val updatesSettingsReminders = defaultReminders.map { reminder ->
                val remoteReminder = remoteRemindersByType[reminder.type]

                // Only time, days and enabled state come from the remote copy, and it is marked
                // synced. Title, message, category, schedule type and conditions stay as in the
                // default.
                val reminderWithUpdates = if (remoteReminder != null) {
                    reminder.copy(
                        time = remoteReminder.time,
                        days = remoteReminder.days,
                        isEnabled = remoteReminder.isEnabled,
                        isSynced = true
                    )
                } else {
                    reminder
                }

                // Reminders still at their default time get a random offset
                val time = reminderWithUpdates.time
                // The check compares against the default's own time. A remote 21:00 for DailySteps
                // equals the default and is still randomized, while a remote 20:00 is kept
                // exactly. A null time, as GoalAchieved has, is never shifted.
                if (time != null && time == reminder.time) {
                    reminderWithUpdates.randomizeReminderTime()
                } else {
                    reminderWithUpdates
                }
            }

            // The mapping below reads ids by position, so this list must hold at least one id per
            // reminder, in the same order.
            val insertedReminderIds =
                remindersRepository.insertReminders(updatesSettingsReminders)

            // The stored ids replace the 0L placeholders, so the scheduler receives reminders
            // carrying their database ids.
            updatesSettingsReminders
                .mapIndexed { index, reminder ->
                    reminder.copy(
                        id = insertedReminderIds[index],
                    )
                }.filter {
                    // GoalAchieved has a different schedule type and Personal starts disabled, so
                    // both are stored but not scheduled here unless a remote copy enabled
                    // Personal.
                    it.isEnabled &&
                        it.scheduleType == ReminderScheduleType.DayTime
                }
        }

        // This runs after withContext returns, so scheduling happens on the caller's context, not
        // on Dispatchers.Default.
        scheduledReminders.forEach { reminder ->
            reminderScheduler.schedule(reminder)
        }

        // Enqueued after insertion, so reminders stored with isSynced false are already in the
        // repository.
        enqueueSendNotSyncedRemindersInteractor.enqueue(true)
    }

    /**
     * Any Exception is logged wrapped in an IOException and replaced by an empty list.
     */
    private suspend fun requestRemoteReminders() = try {
        remindersRepository.getRemoteReminders()
    } catch (e: Exception) {
        GlobalExceptionLogger.log(IOException("Could not fetch remote reminders", e))
        listOf()
    }

    /**
     * These functions need no instance or repository, so defaults can be built and times
     * randomized independently of the interactor.
     */
    companion object {
        // Moves the reminder time forward by a random number of seconds within one hour
        fun Reminder.randomizeReminderTime(): Reminder {
            // Reminders without a time are returned unchanged.
            val time = time
                ?: return this

            // The range is 1 to 3600 seconds inclusive. For example, an 18:00 reminder lands
            // between 18:00:01 and 19:00:00.
            val randomSeconds = Random.nextLong(
                LongRange(
                    start = 1L,
                    endInclusive = 1.hours.inWholeSeconds
                )
            )

            // LocalTime.plusSeconds wraps past midnight. With default times of 11:30 to 21:00, the
            // result stays on the same day.
            val newTime = time.plusSeconds(randomSeconds)
            // Types in unsyncedTypes are marked unsynced so the new time gets sent. Other types count
            // as synced.
            return this.copy(
                time = newTime,
                isSynced = !Reminder.unsyncedTypes.contains(type)
            )
        }

        /**
         * The five defaults use id 0L as a placeholder until insertion. Only Personal starts
         * disabled, and GoalAchieved has no time, no days and its own schedule type.
         */
        fun createDefaultReminders(): List<Reminder> {
            return listOf(
                Reminder(
                    id = 0L,
                    title = ReminderText.TextResource(ReminderTextStringRes.GOALS_GOAL_ACHIEVED_TITLE),
                    message = ReminderText.TextResource(ReminderTextStringRes.GOALS_GOAL_ACHIEVED_MESSAGE),
                    time = null,
                    days = emptySet(),
                    category = ReminderCategory.Goals,
                    scheduleType = ReminderScheduleType.GoalAchieved,
                    isEnabled = true,
                    type = ReminderType.GoalAchieved,
                    conditions = setOf(
                        ReminderConditionType.AppOpenedDuringThreeWeeks,
                    )
                ),
                Reminder(
                    id = 0L,
                    title = ReminderText.TextResource(ReminderTextStringRes.GOALS_DAILY_STEPS_TITLE),
                    message = ReminderText.TextResource(ReminderTextStringRes.GOALS_DAILY_STEPS_MESSAGE),
                    time = LocalTime.of(21, 0),
                    days = DayOfWeek.entries.toSet(),
                    category = ReminderCategory.Goals,
                    scheduleType = ReminderScheduleType.DayTime,
                    isEnabled = true,
                    type = ReminderType.DailySteps,
                    conditions = setOf(
                        ReminderConditionType.AppNotRunningNow,
                        ReminderConditionType.DailyGoalNotAchieved,
                        ReminderConditionType.AppOpenedDuringThreeWeeks,
                    )
                ),
                Reminder(
                    id = 0L,
                    title = ReminderText.TextResource(ReminderTextStringRes.WORKOUTS_START_WORKOUT_TITLE),
                    message = ReminderText.TextResource(ReminderTextStringRes.WORKOUTS_START_WORKOUT_MESSAGE),
                    time = LocalTime.of(18, 0),
                    days = setOf(
                        DayOfWeek.MONDAY,
                        DayOfWeek.FRIDAY,
                    ),
                    category = ReminderCategory.Workouts,
                    scheduleType = ReminderScheduleType.DayTime,
                    isEnabled = true,
                    type = ReminderType.StartWorkout,
                    conditions = setOf(
                        ReminderConditionType.AppNotRunningNow,
                        ReminderConditionType.WorkoutNotCompleted,
                        ReminderConditionType.DailyGoalNotAchieved,
                        ReminderConditionType.AppOpenedDuringThreeWeeks,
                    ),
                ),
                Reminder(
                    id = 0L,
                    title = ReminderText.TextResource(ReminderTextStringRes.MOTIVATION_TITLE),
                    message = ReminderText.TextResource(ReminderTextStringRes.MOTIVATION_MESSAGE),
                    time = LocalTime.of(11, 30),
                    days = DayOfWeek.entries.toSet(),
                    category = ReminderCategory.Motivation,
                    scheduleType = ReminderScheduleType.DayTime,
                    isEnabled = true,
                    type = ReminderType.Motivation,
                    conditions = setOf(
                        ReminderConditionType.MotivationWasNotShownToday,
                        ReminderConditionType.AppOpenedDuringThreeWeeks,
                        ReminderConditionType.WorkoutNotRunningNow,
                    )
                ),
                Reminder(
                    id = 0L,
                    title = ReminderText.TextResource(ReminderTextStringRes.PERSONAL_TITLE),
                    message = ReminderText.TextResource(ReminderTextStringRes.PERSONAL_MESSAGE),
                    time = LocalTime.of(12, 30),
                    days = DayOfWeek.entries.toSet(),
                    category = ReminderCategory.Personal,
                    scheduleType = ReminderScheduleType.DayTime,
                    isEnabled = false,
                    type = ReminderType.Personal,
                    conditions = setOf(
                        ReminderConditionType.AppOpenedDuringThreeWeeks,
                    )
                ),
            )
        }
    }
}
