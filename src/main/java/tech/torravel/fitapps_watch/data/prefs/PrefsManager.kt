/*
 * Holds the non-sensitive state in a plain settings store: the granted access scopes, two feature
 * flags and two last-sync markers. Each value is a property delegated to a key of that one store.
 * The store itself is internal, so the repository layer can wipe every key at once on logout.
 */
package tech.torravel.fitapps_watch.data.prefs

import com.russhwolf.settings.Settings
import kotlinx.serialization.encodeToString
import tech.torravel.fitapps_watch.data.model.DailyActivity
import tech.torravel.fitapps_watch.data.model.StepsSyncData
import tech.torravel.fitapps_watch.utils.json
import com.russhwolf.settings.boolean
import com.russhwolf.settings.nullableString
import kotlin.properties.ReadWriteProperty

/**
 * Менеджер не зашифрованных настроек. Создает файл с настройками. Используется для хранения прочих данных,
 * которые не являются чувствительными данными пользователя.
 */
class PrefsManager(createSettings: (String) -> Settings) {

    /**
     * Internal rather than private because AuthRepository clears the whole store when the token is
     * revoked.
     */
    internal val settings: Settings = createSettings("prefs_watch_fit_bit")

    private val accessScopesProperty: ReadWriteProperty<Any?, String?> = settings.nullableString(KEY_ACCESS_SCOPES)
    var accessScopes: String? by accessScopesProperty

    /**
     * Reads false until the key has been written.
     */
    private val isEnabledUsingActivityDataProperty = settings.boolean(KEY_IS_ENABLED_USING_ACTIVITY_DATA, false)
    var isEnabledUsingActivityData: Boolean by isEnabledUsingActivityDataProperty

    private val isEnabledSendingActivityProperty = settings.boolean(KEY_IS_ENABLED_SENDING_ACTIVITY, false)
    var isEnabledSendingActivity: Boolean by isEnabledSendingActivityProperty

    /**
     * The marker is kept as a raw string, and nothing here parses or checks its format.
     */
    private val lastStepsSyncData = settings.nullableString(KEY_LAST_SYNC_STEPS_DATA)
    /**
     * Null means no sync has been recorded, and assigning null deletes the key.
     */
    private var lastSyncStepsDataJson: String? by lastStepsSyncData
    var lastSyncStepsData: StepsSyncData?
        get() = lastSyncStepsDataJson?.let { json.decodeFromString<StepsSyncData>(it) }
        set(value) { lastSyncStepsDataJson = value?.let { json.encodeToString(it) } }

    private val lastWatchSyncDailyActivity = settings.nullableString(KEY_LAST_SYNC_WATCH_DAILY_ACTIVITY)
    private var lastSyncDailyActivityJson: String? by lastWatchSyncDailyActivity
    var lastSyncDailyActivity: DailyActivity?
        get() = lastSyncDailyActivityJson?.let { json.decodeFromString<DailyActivity>(it) }
        set(value) { lastSyncDailyActivityJson = value?.let { json.encodeToString(it) } }

    companion object {
        private const val KEY_ACCESS_SCOPES = "access_scopes"
        private const val KEY_IS_ENABLED_USING_ACTIVITY_DATA = "is_enabled_using_activity_data"
        private const val KEY_IS_ENABLED_SENDING_ACTIVITY = "is_enabled_sending_activity"
        private const val KEY_LAST_SYNC_STEPS_DATA = "last_steps_sync_data"
        private const val KEY_LAST_SYNC_WATCH_DAILY_ACTIVITY = "last_watch_sync_daily_activity"
    }
}
