/*
 * Switches the stored reminders between a motivation layout and a yesterday-report layout,
 * depending on a remote config flag. updateReminders reads the flag and calls updateToMotivation
 * or restoreToDailyReport. Each of those returns early if its own reminder type already exists.
 * Otherwise it cancels and deletes every reminder, rebuilds the list from the old reminders plus
 * one new reminder, and passes it to saveAndSchedule. saveAndSchedule stores the list first, so
 * the new ids can be attached before anything is scheduled.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import java.time.DayOfWeek
import java.time.LocalTime
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.domain.providers.reminders.ReminderSchedulerImpl
import tech.torravel.walkfit.domain.reminder.interactors.UpdateRemindersAccordingToRemoteConfigInteractor
import tech.torravel.walkfit.domain.reminder.providers.ReminderScheduler
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderConditionType
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderTextStringRes
import tech.torravel.walkfit.models.reminder.ReminderType
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

@Bound
class UpdateRemindersAccordingToRemoteConfigInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
    reminderScheduler: ReminderSchedulerImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) : UpdateRemindersAccordingToRemoteConfigInteractor {

    /**
     * The implementation is injected but kept as the ReminderScheduler interface; this class calls
     * only cancel and schedule on it.
     */
    private val reminderScheduler: ReminderScheduler = reminderScheduler

    override suspend operator fun invoke() {
        // Nothing is rebuilt or created until the repository reports reminders as initialized.
        if (!remindersRepository.hasCreatedDefaultReminders()) return

        val enableMotivationReminder = remoteConfigsProvider.getRemoteConfigValue {
            it.enableMotivationReminder
        }.firstValue()

        if (enableMotivationReminder) {
            updateToMotivation()
        } else {
            restoreToDailyReport()
        }
    }

    /**
     * Cancels only the reminders passed in, but deleteAll wipes every stored row, so callers pass
     * the full list to leave nothing scheduled without a row.
     */
    private suspend fun cancel(reminders: List<Reminder>) {
        reminders.forEach { reminder -> reminderScheduler.cancel(reminder) }
        remindersRepository.deleteAll()
    }

    private suspend fun restoreToDailyReport() {
        // If a YesterdayReport reminder already exists, this layout is in place, so repeated calls
        // change nothing.
        if (remindersRepository.hasReminderOfType(ReminderType.YesterdayReport)) return

        val allReminders = remindersRepository.getRemindersList()
        cancel(allReminders)

        val reminders = mutableListOf<Reminder>()
        // The report is added first, at 9:00 on every day of the week.
        reminders += Reminder(
            id = 0,
            title = ReminderText.TextResource(ReminderTextStringRes.GOALS_YESTERDAY_REPORT_TITLE),
            message = ReminderText.TextResource(ReminderTextStringRes.GOALS_YESTERDAY_REPORT_MESSAGE),
            time = LocalTime.of(9, 0),
            days = DayOfWeek.values().toSet(),
            isEnabled = true,
            category = ReminderCategory.Goals,
            scheduleType = ReminderScheduleType.DayTime,
            type = ReminderType.YesterdayReport,
            conditions = setOf(
                ReminderConditionType.AppNotRunningNow,
                ReminderConditionType.AppNotOpenedToday
            ),
        )
        // For example, [Motivation, Personal A, Goal B] becomes [YesterdayReport, Personal A, Goal
        // B]. Personal A loses its title, and every kept reminder gains AppOpenedDuringThreeWeeks.
        // The id is reset to 0 so the insert assigns a fresh one.
        reminders += allReminders.filter { reminder -> reminder.type != ReminderType.Motivation }.map { reminder ->
            reminder.copy(
                id = 0,
                title = reminder.title.takeIf { reminder.type != ReminderType.Personal },
                conditions = reminder.conditions.orEmpty() + ReminderConditionType.AppOpenedDuringThreeWeeks,
            )
        }
        saveAndSchedule(reminders)
    }

    private suspend fun saveAndSchedule(reminders: List<Reminder>) {
        // Ids are matched to reminders by position below, so this list must follow the order of
        // the input.
        val insertedIds: List<Long> = remindersRepository.insertReminders(reminders)

        // Every reminder is stored, but only enabled DayTime reminders are handed to the
        // scheduler.
        reminders.mapIndexed { index, reminder ->
            reminder.copy(id = insertedIds[index])
        }.filter { reminder ->
            reminder.isEnabled && reminder.scheduleType == ReminderScheduleType.DayTime
        }.forEach { reminder ->
            reminderScheduler.schedule(reminder)
        }
    }

    private suspend fun updateToMotivation() {
        // An existing Motivation reminder means this layout is already applied.
        if (remindersRepository.hasReminderOfType(ReminderType.Motivation)) return

        val allReminders = remindersRepository.getRemindersList()
        cancel(allReminders)

        // This reverses restoreToDailyReport: it drops YesterdayReport, gives Personal reminders
        // the PERSONAL_TITLE text, and removes AppOpenedDuringThreeWeeks.
        val reminders = allReminders.filter { reminder ->
            reminder.type != ReminderType.YesterdayReport
        }.map { reminder ->
            reminder.copy(
                id = 0,
                title = if (reminder.type == ReminderType.Personal) {
                    ReminderText.TextResource(ReminderTextStringRes.PERSONAL_TITLE)
                } else {
                    reminder.title
                },
                conditions = reminder.conditions.orEmpty() - ReminderConditionType.AppOpenedDuringThreeWeeks,
            )
        }.toMutableList()

        // The motivation reminder goes before the first personal reminder, or first if there is none
        var positionToInsertMotivationReminder = reminders.indexOfFirst { reminder ->
            reminder.type == ReminderType.Personal
        }.takeIf { it != -1 } ?: 0

        // For example, with [Goal B, Personal A, Personal C] the index is 1, giving [Goal B,
        // Motivation, Personal A, Personal C]. With no Personal reminder, Motivation goes first.
        reminders.add(
            index = positionToInsertMotivationReminder,
            element = Reminder(
                id = 0,
                title = ReminderText.TextResource(ReminderTextStringRes.MOTIVATION_TITLE),
                message = ReminderText.TextResource(ReminderTextStringRes.MOTIVATION_MESSAGE),
                time = LocalTime.of(11, 30),
                days = DayOfWeek.values().toSet(),
                isEnabled = true,
                category = ReminderCategory.Motivation,
                scheduleType = ReminderScheduleType.DayTime,
                type = ReminderType.Motivation,
                conditions = setOf(
                    ReminderConditionType.AppOpenedDuringThreeWeeks,
                    ReminderConditionType.MotivationWasNotShownToday,
                    ReminderConditionType.WorkoutNotRunningNow,
                ),
            )
        )
        // The list order here, with Motivation inserted, is the order passed to insertAll.
        saveAndSchedule(reminders)
    }
}
