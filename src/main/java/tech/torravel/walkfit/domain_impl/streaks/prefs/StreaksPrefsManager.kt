/*
 * Declares DataStore-backed streak preferences: one nullable string value and two non-null flags
 * for screen-opened and badge-animation state.
 */
package tech.torravel.walkfit.domain_impl.streaks.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface StreaksPrefsManager {
    fun getStreakNullablePref(): DataStoreValue<String>
    fun wasStreaksScreenOpened(): DataStoreNonNullValue<Boolean>
    fun streaksBadgeAnimationShown(): DataStoreNonNullValue<Boolean>
}
