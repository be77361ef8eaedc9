/*
 * Keeps debug-menu switches and values in one private SharedPreferences file, each exposed as a
 * property whose delegate reads and writes its own key and falls back to a default when the key is
 * absent. Some properties also get Flow views built by PrefsFlowFactory from a lambda that rereads
 * the property. Notification schedule data is changed through one helper that copies, edits and
 * writes back the whole value. The companion holds the file name and key strings, which must stay
 * equal to the keys written in the delegates.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_core_android.delegator.PreferencesDelegator
import tech.torravel.fitapps_core_android.delegator.PreferencesNullableDelegator
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

/**
 * Open so it can be subclassed; all state lives in prefs, so instances opening the same file name
 * see the same stored values.
 */
open class DebugPrefsManager(
    val context: Context
) {

    /**
     * Opened once per instance under PREFS_DEBUG_MODE; every delegate and flow below goes through
     * this object.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_DEBUG_MODE, Context.MODE_PRIVATE)

    val prefsFlowFactory = PrefsFlowFactory(prefs)

    /**
     * Boolean delegates return their given default, false here, until a value has been written
     * under the key.
     */
    var isUserForcePaid by PreferencesDelegator(prefs, false, "is_force_paid", Boolean::class)

    var isUserForceFreemium by PreferencesDelegator(prefs, false, "is_force_freemium", Boolean::class)

    /**
     * The nullable delegate reads null when the key was never written; the key uses the same
     * escape as PRF_CURRENCY_CODE, so both name one entry.
     */
    var currencyCode: String? by PreferencesNullableDelegator(prefs, "pref_currency_\u0441ode", String::class)

    var isGuidesForcePurchased by PreferencesDelegator(prefs, false, "is_guides_force_purchased", Boolean::class)

    private var firstTimeRecord by PreferencesDelegator(prefs, true, "pref_first_record", Boolean::class)

    var needToValidateProducts by PreferencesDelegator(prefs, true, "validate_products", Boolean::class)

    var isDefaultTestaniaFlow by PreferencesDelegator(prefs, false, "is_default_testania_flow", Boolean::class)

    /**
     * Java callers see the setter as putCachedTestaniaFlowName rather than
     * setCachedTestaniaFlowName.
     */
    @set:JvmName("putCachedTestaniaFlowName")
    var cachedTestaniaFlowName: String? by PreferencesNullableDelegator(prefs, "cached_testania_flow_name", String::class)

    @set:JvmName("putActualTestaniaFlowName")
    var actualTestaniaFlowName: String? by PreferencesNullableDelegator(prefs, "actual_testania_flow_name", String::class)

    private var isQuickWorkoutEnable by PreferencesDelegator(prefs, false, "is_quick_workout", Boolean::class)

    private var isNeedToShowIdentifiers by PreferencesDelegator(prefs, false, "is_need_to_show_identifiers", Boolean::class)

    private var isShowWorkoutIds by PreferencesDelegator(prefs, false, "is_show_workout_ids", Boolean::class)

    private var alwaysShowRateUs by PreferencesDelegator(prefs, false, "always_show_rate_us", Boolean::class)

    var composeHighlightEnabled by PreferencesDelegator(prefs, false, "compose_highlight_enabled", Boolean::class)

    /**
     * Built once when the instance is created, whereas getUserForcePaidFlow builds a new flow on
     * each call and appears to Java as newUserForcePaidFlow.
     */
    val isUserForcePaidFlow: Flow<Boolean> = prefsFlowFactory.createFlow { isUserForcePaid }

    @JvmName("newUserForcePaidFlow")
    fun getUserForcePaidFlow(): Flow<Boolean> = prefsFlowFactory.createFlow { isUserForcePaid }

    fun getActualTestaniaFlowNameFlow(): Flow<String?> = prefsFlowFactory.createFlow { actualTestaniaFlowName }

    private var retenoCustomData: String? by PreferencesNullableDelegator(prefs, "prefs_reteno_custom_data", String::class)

    /**
     * The lambda reads the private retenoCustomData, so this flow is the only way outside code
     * sees that value.
     */
    fun getActualRetenoCustomDataFlow(): Flow<String?> = prefsFlowFactory.createFlow { retenoCustomData }

    /**
     * Reads DEFAULT_SCREENSHOT_TICK_TIME, 500, while the key is unset.
     */
    var screenshotTickTime by PreferencesDelegator(prefs, DEFAULT_SCREENSHOT_TICK_TIME, "screenshot_tick_time", Long::class)

    var isForceRemoteConfig by PreferencesDelegator(prefs, false, "force_remote_config", Boolean::class)

    var debugConfigJson: String? by PreferencesNullableDelegator(prefs, "debug_remote_config_json", String::class)

    /**
     * An unset key yields a NotificationScheduleInfo with empty exact and range lists.
     */
    var notificationsScheduleInfo by PreferencesDelegator(
        prefs,
        NotificationScheduleInfo(emptyList(), emptyList()),
        "notifications_schedule_info",
        NotificationScheduleInfo::class
    )

    fun getNotificationScheduleInfoFlow(): Flow<NotificationScheduleInfo> = prefsFlowFactory.createFlow { notificationsScheduleInfo }

    // The action gets the range list as receiver and the exact list as argument; the edited lists are stored back.
    fun editNotificationsScheduleInfo(
        action: MutableList<NotificationScheduleInfo.Range>.(exactInfos: MutableList<NotificationScheduleInfo.Exact>) -> Unit
    ) {
        // Read once, so both lists come from the same stored value.
        val info = notificationsScheduleInfo
        // Copies into new mutable lists, so the action never changes the lists held by the stored
        // object.
        val exactList = info.exact.toMutableList()
        val rangeList = info.range.toMutableList()
        // If the action throws, the write below is skipped and the stored value stays as it was.
        action(rangeList, exactList)
        val updatedInfo = NotificationScheduleInfo(
            exact = exactList,
            range = rangeList
        )

        // A single write stores both lists; for example, with 1 exact entry and 0 ranges stored,
        // an action that calls add on its receiver stores 1 exact entry and 1 range.
        notificationsScheduleInfo = updatedInfo
    }

    companion object {
        const val PREFS_DEBUG_MODE = "prefs_debug_mode"
        const val PRF_IS_FORCE_FREEMIUM = "is_force_freemium"
        const val PRF_CURRENCY_CODE = "pref_currency_\u0441ode"
        const val PRF_IS_GUIDES_FORCE_PURCHASED = "is_guides_force_purchased"
        const val PRF_VALIDATE_PRODUCTS = "validate_products"
        const val PRF_IS_DEFAULT_TESTANIA_FLOW = "is_default_testania_flow"
        const val PRF_IS_QUICK_WORKOUT = "is_quick_workout"
        const val PRF_IS_NEED_TO_SHOW_IDENTIFIERS = "is_need_to_show_identifiers"
        const val PRF_IS_SHOW_WORKOUT_IDS = "is_show_workout_ids"
        const val PRF_ALWAYS_SHOW_RATE_US = "always_show_rate_us"
        const val PRF_IS_FORCE_PAID = "is_force_paid"
        const val PRF_CACHED_TESTANIA_FLOW_NAME = "cached_testania_flow_name"
        const val PRF_ACTUAL_TESTANIA_FLOW_NAME = "actual_testania_flow_name"
        const val PRF_RETENO_CUSTOM_DATA = "prefs_reteno_custom_data"
        const val PRF_COMPOSE_HIGHLIGHT_ENABLED = "compose_highlight_enabled"
        const val PRF_SCREENSHOT_TICK_TIME = "screenshot_tick_time"
        const val PRF_FORCE_REMOTE_CONFIG = "force_remote_config"
        const val PRF_DEBUG_REMOTE_CONFIG_JSON = "debug_remote_config_json"
        const val DEFAULT_SCREENSHOT_TICK_TIME = 500L
        const val PRF_NOTIFICATIONS_SCHEDULE_INFO = "notifications_schedule_info"
    }

}
