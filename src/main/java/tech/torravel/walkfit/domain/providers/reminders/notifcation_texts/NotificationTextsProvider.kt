/*
 * Contract for suspending sources of a reminder notification's title and message.
 */
package tech.torravel.walkfit.domain.providers.reminders.notifcation_texts

interface NotificationTextsProvider {
    suspend fun getMessage(): String
    suspend fun getTitle(): String
}
