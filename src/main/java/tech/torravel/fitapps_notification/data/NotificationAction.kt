package tech.torravel.fitapps_notification.data

import androidx.annotation.DrawableRes

/**
 * A button of a scheduled notification. Background buttons send their actionId to the alarm
 * receiver.
 */
sealed class NotificationAction {

    data object Activity : NotificationAction()

    data class Background(
        @DrawableRes val iconRes: Int,
        val text: CharSequence,
        val actionId: String,
    ) : NotificationAction()

    data object Custom : NotificationAction()
}
