package tech.torravel.fitapps_notification.data

import androidx.annotation.StringRes

/**
 * A notification channel: its id, the string resource of its user-visible name and its importance.
 */
data class NotificationChannelData(
    val id: String,
    @StringRes val nameRes: Int,
    val importance: Int,
)
