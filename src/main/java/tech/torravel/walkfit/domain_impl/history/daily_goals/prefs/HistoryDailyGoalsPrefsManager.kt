package tech.torravel.walkfit.domain_impl.history.daily_goals.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Only sendStatusEnabled is non-null; every other value may be null, so callers supply their own
 * default.
 */
interface HistoryDailyGoalsPrefsManager {
    val sendStatusEnabled: DataStoreNonNullValue<Int>
    val lastSendDate: DataStoreValue<String?>
    val lastSyncTime: DataStoreValue<String?>
    val intradaySyncEnabled: DataStoreValue<Boolean?>
    val dailyGoalsEnabled: DataStoreValue<Boolean?>
    val sendStrategy: DataStoreValue<String?>
}
