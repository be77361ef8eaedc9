/*
 * Returns one DebugPrefsManager property chosen by arity, read at call time. Arities 0 to 5 pick
 * fixed properties, and any other number returns the cached Testania flow name.
 */
package debugmenu.actions

import android.content.SharedPreferences
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager

class PrefsFlowMapper(val manager: DebugPrefsManager, val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An argument that is not a SharedPreferences throws ClassCastException.
        val prefs = p1 as SharedPreferences
        return when (arity) {
            0 -> manager.notificationsScheduleInfo
            1 -> manager.isForceRemoteConfig
            2 -> manager.debugConfigJson
            3 -> manager.composeHighlightEnabled
            4 -> manager.isUserForcePaid
            5 -> manager.actualTestaniaFlowName
            else -> manager.cachedTestaniaFlowName
        }
    }
}
