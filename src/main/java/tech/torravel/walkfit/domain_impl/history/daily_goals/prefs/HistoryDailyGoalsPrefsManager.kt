/*
 * Declares six data store preference values: one non-null Int, two Instant values and three
 * LocalDate values, where one of the LocalDate values is reached through a function call rather
 * than a property.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.prefs

import java.time.LocalDate
import kotlinx.datetime.Instant
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface HistoryDailyGoalsPrefsManager {
    val sendStatusEnabled: DataStoreNonNullValue<Int>
    val lastSyncTime: DataStoreValue<Instant>
    val intradaySyncEnabled: DataStoreValue<Instant>
    val dailyGoalsEnabled: DataStoreValue<LocalDate>
    fun sendStrategy(): DataStoreValue<LocalDate>
    val lastDateOfShowingGoalAchievedNotification: DataStoreValue<LocalDate>
}
