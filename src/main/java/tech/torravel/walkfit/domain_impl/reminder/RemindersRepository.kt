/*
 * Declares suspend operations for storing, reading and deleting reminders, a Flow that observes
 * the stored list, and queries that separate local reminders, reminders not yet synced and remote
 * reminders.
 */
package tech.torravel.walkfit.domain_impl.reminder

import kotlinx.coroutines.flow.Flow

import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderType
import tech.torravel.walkfit.models.reminder.RemoteReminder

interface RemindersRepository {
    suspend fun saveReminder(reminder: Reminder): Long
    suspend fun replaceReminders(reminders: List<Reminder>)
    /**
     * Returns one id per inserted reminder, which the default-reminders interactor pairs with its
     * input list by position.
     */
    suspend fun insertReminders(reminders: List<Reminder>): List<Long>
    suspend fun updateReminder(reminder: Reminder)
    suspend fun deleteReminder(reminderId: Long)
    suspend fun deleteReminders(reminders: List<RemoteReminder>)
    suspend fun getReminderById(reminderId: Long): Reminder?
    fun observeReminders(): Flow<List<Reminder>>
    suspend fun getNotSyncedReminders(): List<Reminder>
    suspend fun getRemoteReminders(): List<RemoteReminder>
    /**
     * The default-reminders interactor returns early when this is true.
     */
    suspend fun hasCreatedDefaultReminders(): Boolean
    suspend fun getRemindersList(): List<Reminder>
    suspend fun getGoalAchievedReminder(): Reminder?
    /** Deletes every stored reminder. */
    suspend fun deleteAll()
    /** Whether a reminder of [type] is stored. */
    suspend fun hasReminderOfType(type: ReminderType): Boolean
}
