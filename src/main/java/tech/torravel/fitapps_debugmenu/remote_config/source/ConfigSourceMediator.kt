/*
 * Picks the config source again on every call. Reads go to the debug source only while debug mode
 * is on and force-remote-config is set, so toggling the pref switches sources immediately.
 */
package tech.torravel.fitapps_debugmenu.remote_config.source

import kotlinx.serialization.json.JsonObject
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.domain_impl.remote_configs.source.FirebaseRemoteConfigSource

class ConfigSourceMediator(
    private val realSource: FirebaseRemoteConfigSource,
    private val debugSource: DebugConfigSource,
    private val debugPrefManager: DebugPrefsManager
) : RemoteConfigSource {

    override suspend fun getRawJson(): JsonObject =
        when {
            DebugUtils.isDebugEnabled(debugPrefManager.context) &&
                    debugPrefManager.isForceRemoteConfig -> debugSource
            else -> realSource
        }.getRawJson()

    /**
     * The flat map is delegated as well, so any override of getFullConfig in the chosen source
     * applies.
     */
    override suspend fun getFullConfig(): Map<String, String> =
        when {
            DebugUtils.isDebugEnabled(debugPrefManager.context) &&
                    debugPrefManager.isForceRemoteConfig -> debugSource
            else -> realSource
        }.getFullConfig()
}
