/*
 * Adds walk app debug settings on top of DebugPrefsManager as abstract members: synchronous
 * getters for the mock, menu and debug flags and the base URL, two setters, a MutableSet, and
 * Flows for the debug config JSON, forced remote config and the cached Testania flow name.
 */
package tech.torravel.walkfit.data.main.prefs

import android.content.Context
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager

internal abstract class WalkDebugPrefManager(context: Context) : DebugPrefsManager(context) {
    abstract fun isMockEnabled(): Boolean
    abstract fun isDebugMenuEnabled(): Boolean
    abstract fun getBaseUrl(): String?
    abstract fun isDebugFlagEnabled(): Boolean

    abstract fun setDebugFlag(flag: Boolean)

    abstract fun getDebugConfigJsonFlow(): Flow<String?>

    abstract fun getForceRemoteConfigFlow(): Flow<Boolean>

    abstract fun getDebugSet(): MutableSet<String>

    abstract fun getCachedTestaniaFlowNameFlow(): Flow<String?>

    abstract fun setDebugText(string: String)
}
