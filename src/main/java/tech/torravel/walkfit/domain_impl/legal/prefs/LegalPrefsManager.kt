/*
 * Declares access to a single stored LocalDateTime, wrapped in a DataStoreValue.
 */
package tech.torravel.walkfit.domain_impl.legal.prefs

import java.time.LocalDateTime
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface LegalPrefsManager {
    val legalPrefs: DataStoreValue<LocalDateTime>
}
