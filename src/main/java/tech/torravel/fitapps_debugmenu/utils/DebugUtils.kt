package tech.torravel.fitapps_debugmenu.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the debug tools may show: in a debuggable build, or once the authenticator app's token
 * matched the remote one (AuthTokenResponseBroadcastReceiver sets authTokenFlow).
 */
object DebugUtils {
    val authTokenFlow = MutableStateFlow(false)

    @JvmStatic
    fun isAuthorized(context: Context): Boolean = authTokenFlow.value

    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isDebugAvailable(context: Context): Boolean = isDebuggable(context) || isAuthorized(context)

    fun isDebugEnabled(context: Context): Boolean = isDebugAvailable(context)

    fun isDebugMenuEnabled(context: Context): Boolean = isDebugAvailable(context)

    fun isDebugOverlayEnabled(context: Context): Boolean = isDebuggable(context)
}
