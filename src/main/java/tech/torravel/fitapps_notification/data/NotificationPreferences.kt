package tech.torravel.fitapps_notification.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the user's settings of each managed strategy are stored, under the strategy's tag.
 */
class NotificationPreferences(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("fitapps_notification_preferences", Context.MODE_PRIVATE)
}
