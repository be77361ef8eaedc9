package tech.torravel.fitapps_debugmenu.notification

import android.content.Context
import kotlin.reflect.KClass

internal class DebugMenuNotificationHelper(
    val context: Context,
) {
    var channelClass: KClass<*>? = null

    // Reads channelClass on first access, so it may be set after construction
    val notificationLazy: Lazy<DebugMenuPermanentNotification?> = lazy {
        channelClass?.let {
            DebugMenuPermanentNotification(context, channelClass = it)
        }
    }

    companion object {
        var instance: DebugMenuNotificationHelper? = null
    }
}
