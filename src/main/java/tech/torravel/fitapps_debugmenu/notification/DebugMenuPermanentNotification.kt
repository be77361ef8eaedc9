package tech.torravel.fitapps_debugmenu.notification

import android.content.Context
import kotlin.reflect.KClass

/**
 * The debug menu's permanent notification; [channelClass] is the class it is posted for.
 */
internal class DebugMenuPermanentNotification(
    private val context: Context,
    private val channelClass: KClass<*>,
)
