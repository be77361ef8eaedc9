/*
 * Stores debug-menu switches in the shared preferences it inherits, and exposes them to the user
 * and Testania debug interfaces. Delegated properties read and write each key directly. The
 * observe helper turns a key into a Flow by registering a per-collector channel with the shared
 * prefsFlowFactory. The factory's change listener is attached while at least one collector is
 * registered. Most other interface members forward to these properties or to values from the
 * superclass.
 */
package tech.torravel.walkfit.data.main.prefs

import android.content.Context
import android.content.SharedPreferences
import it.czerwinski.android.hilt.annotations.BoundTo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.delegator.PreferencesDelegator
import tech.torravel.fitapps_core_android.delegator.PreferencesNullableDelegator
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaDebugPrefsManager
import tech.torravel.walkfit.domain_impl.user.prefs.UserDebugPrefsManager

@Singleton
@BoundTo(supertype = WalkDebugPrefManager::class)
internal class WalkDebugPrefManagerImpl @Inject constructor(
    @ApplicationContext context: Context,
) : WalkDebugPrefManager(context),
    UserDebugPrefsManager,
    TestaniaDebugPrefsManager {

    /**
     * The key passed to observe must equal the key of the property read, here
     * "debug_user_features", or changes would never be routed to this flow.
     */
    override fun observeDebugFlagA(): Flow<Set<String>> {
        return observe(DEBUG_SET_PREF_KEY) {
            debugUserFeatures
        }
    }

    /**
     * Same pairing as above, with the "debug_user_features_enabled" boolean.
     */
    override fun observeDebugFlagB(): Flow<Boolean> {
        return observe(DEBUG_FLAG_PREF_KEY) {
            debugUserFeaturesEnabled
        }
    }

    /**
     * Emits the current value read by [getValue], then every value the factory's
     * change listener pushes for [key], until the collector stops.
     */
    private inline fun <reified T> observe(
        key: String,
        noinline getValue: (SharedPreferences) -> T,
    ): Flow<T> {
        val factory = prefsFlowFactory
        return flow {
            // Each collector gets its own channel, and the factory's entry is matched by that
            // channel when it is removed again.
            val channel = Channel<Any?>()
            // The factory's single listener is attached only when the first collector arrives, so
            // several flows share one registration.
            if (factory.flowDataList.isEmpty()) {
                factory.prefs.registerOnSharedPreferenceChangeListener(factory.listener)
            }
            // The mutex guards flowDataList, which every collector of the shared factory modifies.
            factory.mutex.withLock {
                factory.flowDataList.add(PrefsFlowFactory.PrefFlowData(key, channel, getValue))
            }
            try {
                // The current value is emitted before waiting, so collectors get a value even if
                // the key never changes.
                emit(getValue(factory.prefs))
                for (value in channel) {
                    // T is reified, so the cast is checked against the real type at runtime.
                    emit(value as T)
                }
            } finally {
                // This runs on completion and on cancellation of the collector, so entries do not
                // pile up in the factory.
                factory.mutex.withLock {
                    factory.flowDataList.removeIf { (_, flowChannel) -> flowChannel == channel }
                }
                // Once the last collector leaves, the listener is detached until a new collector
                // registers it again.
                if (factory.flowDataList.isEmpty()) {
                    factory.prefs.unregisterOnSharedPreferenceChangeListener(factory.listener)
                }
            }
        }.distinctUntilChanged()
    }

    /**
     * Defaults to true, so isMockEnabled returns false until this is set to false.
     */
    var forceShowPayment: Boolean by PreferencesDelegator(
        preferences = prefs,
        defValue = true,
        key = "force_show_payment",
        Boolean::class
    )

    var debugPolicyConsentEnable: Boolean by PreferencesDelegator(
        preferences = prefs,
        defValue = false,
        key = "debug_policy_consent_enabled",
        Boolean::class
    )

    var debugUserFeaturesEnabled: Boolean by PreferencesDelegator(
        preferences = prefs,
        defValue = false,
        key = "debug_user_features_enabled",
        Boolean::class
    )

    var debugUserFeatures: Set<String> by PreferencesDelegator(
        preferences = prefs,
        defValue = emptySet(),
        key = "debug_user_features",
        Set::class
    )

    /**
     * No default, so it reads null until set; getBaseUrl returns this value.
     */
    var exactFlowName: String? by PreferencesNullableDelegator(
        preferences = prefs,
        key = "exact_flow_name",
        String::class
    )

    override val userForcePaidFlow get() = isUserForcePaidFlow
    // Payment screens are mocked away while the debug menu does not force showing them.
    override fun isMockEnabled() = !forceShowPayment
    override fun isDebugMenuEnabled() = DebugUtils.isDebugMenuEnabled(context)
    override fun getBaseUrl() = exactFlowName
    override fun isDebugFlagEnabled() = debugUserFeaturesEnabled
    override fun setDebugFlag(flag: Boolean) { debugUserFeaturesEnabled = flag }
    /**
     * Returns a new set, so changes made by the caller are not written back to the preference.
     */
    override fun getDebugSet() = debugUserFeatures.toMutableSet()
    override fun setDebugText(string: String) { debugConfigJson = string }
    /**
     * These flows use the factory's createFlow instead of observe, so they do not need a key
     * constant.
     */
    override fun getDebugConfigJsonFlow() = prefsFlowFactory.createFlow { debugConfigJson }
    override fun getForceRemoteConfigFlow() = prefsFlowFactory.createFlow { isForceRemoteConfig }
    override fun getCachedTestaniaFlowNameFlow() = prefsFlowFactory.createFlow { cachedTestaniaFlowName }
    override fun setCachedTestaniaFlowName(flowName: String?) { cachedTestaniaFlowName = flowName }
    override fun setActualTestaniaFlowName(flowName: String) { actualTestaniaFlowName = flowName }
    override fun needToValidateProducts() = needToValidateProducts

    companion object {
        /**
         * Both constants repeat the keys of the delegated properties above and must stay in step
         * with them.
         */
        private const val DEBUG_SET_PREF_KEY = "debug_user_features"
        private const val DEBUG_FLAG_PREF_KEY = "debug_user_features_enabled"
    }
}
