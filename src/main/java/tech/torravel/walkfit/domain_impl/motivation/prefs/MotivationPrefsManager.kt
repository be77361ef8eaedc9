/*
 * Declares an accessor for a persisted LocalDate value wrapped in a DataStoreValue.
 */
package tech.torravel.walkfit.domain_impl.motivation.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface MotivationPrefsManager {
    fun lastMotivationShownDate(): DataStoreValue<LocalDate>
}
