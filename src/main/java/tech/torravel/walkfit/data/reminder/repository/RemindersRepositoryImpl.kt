/*
 * Converts reminders between the remote API's string-based format and domain objects, and passes
 * local storage through to the DAO using entity mappers. Remote reads parse type keys, lowercase
 * short English day names and HH:mm:ss times, and deleteReminders writes them back in the same
 * form. Local reads map each entity to a Reminder, and local writes map each Reminder to an
 * entity. As a singleton, one instance is shared by every injection point.
 */
package tech.torravel.walkfit.data.reminder.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.reminder.db.RemindersDao
import tech.torravel.walkfit.data.reminder.mapper.toEntity
import tech.torravel.walkfit.data.reminder.mapper.toReminder
import tech.torravel.walkfit.data.reminder.network.ReminderApiService
import tech.torravel.walkfit.data.reminder.network.response.ReminderApiModel
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderType
import tech.torravel.walkfit.models.reminder.RemoteReminder

@Singleton
@Bound
class RemindersRepositoryImpl @Inject constructor(
    private val reminderApiService: ReminderApiService,
    private val remindersDao: RemindersDao,
): RemindersRepository {

    override suspend fun getRemoteReminders(): List<RemoteReminder> = reminderApiService.getReminders().data.map {
        // A type key that matches no constant falls back to the first ReminderType declared. A day
        // name or time that cannot be parsed throws instead, which aborts mapping of the whole
        // response.
        RemoteReminder(
            reminderType = ReminderType.values().firstOrNull { type -> type.key == it.reminderType }
                ?: ReminderType.values()[0],
            isEnabled = it.isEnabled,
            // Days arrive as lowercase short English names, so the first letter is capitalized before parsing
            days = it.days.map { day ->
                DayOfWeek.from(
                    DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH).parse(day.replaceFirstChar { it.uppercaseChar() })
                )
            }.toSet(),
            time = it.time?.let {
                // The time must include seconds: "07:30:00" parses, while "07:30" throws.
                LocalTime.parse(it, DateTimeFormatter.ofPattern("HH:mm:ss"))
            },
        )
    }

    override suspend fun insertReminders(reminders: List<Reminder>) =
        remindersDao.insertAll(reminders.map { it.toEntity() })

    override suspend fun getNotSyncedReminders(): List<Reminder> {
        return remindersDao.getUnsyncedReminders().map { it.toReminder() }
    }

    /**
     * Nothing is written but sync flags: only the ids of the given reminders are sent to
     * markSynced, and their other fields are ignored.
     */
    override suspend fun replaceReminders(reminders : List<Reminder>) {
        val remindersId = reminders.map { it.id }
        remindersDao.markSynced(ArrayList(remindersId))
    }

    override suspend fun updateReminder(reminder: Reminder) =
        remindersDao.update(reminder.toEntity())

    override suspend fun saveReminder(reminder: Reminder): Long =
        remindersDao.insertOrReplace(reminder.toEntity())

    /**
     * Because flowOn sits after map, both the DAO flow and the entity-to-Reminder mapping run on
     * Dispatchers.IO, whatever context the collector uses.
     */
    override fun observeReminders(): Flow<List<Reminder>> = remindersDao.observeReminders()
        .map { list ->
            list.map { it.toReminder() }
        }
        .flowOn(Dispatchers.IO)

    override suspend fun getRemindersList(): List<Reminder> {
        return remindersDao.getAllReminders().map { it.toReminder() }
    }

    /**
     * Sends every given reminder to the update endpoint. MONDAY becomes "mon" and 07:30 becomes
     * "07:30:00", the inverse of getRemoteReminders.
     */
    override suspend fun deleteReminders(reminders: List<RemoteReminder>) {
        reminderApiService.updateReminders(reminders.map {
            ReminderApiModel(
                reminderType = it.reminderType.key,
                time = it.time?.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                days = it.days.map { day -> day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).lowercase() },
                isEnabled = it.isEnabled,
            )
        })
    }

    override suspend fun getReminderById(id: Long): Reminder? {
        return remindersDao.getReminderById(id)?.toReminder()
    }

    override suspend fun deleteReminder(id: Long) {
        remindersDao.deleteReminderById(id)
    }

    override suspend fun getGoalAchievedReminder(): Reminder? {
        // If several goal-achieved reminders are stored, only the first one the DAO returns is
        // used.
        return remindersDao.getRemindersByType(ReminderScheduleType.GoalAchieved.key).firstOrNull()?.toReminder()
    }

    /**
     * The answer comes only from whether the DAO reports any stored reminders, whatever their
     * origin.
     */
    override suspend fun hasCreatedDefaultReminders(): Boolean = remindersDao.hasReminders()

    override suspend fun deleteAll() = remindersDao.deleteAllReminders()

    /**
     * This loads every reminder of the type just to test whether the list is empty.
     */
    override suspend fun hasReminderOfType(type: ReminderType): Boolean =
        remindersDao.getRemindersByType(type.key).isNotEmpty()
}
