/*
 * Declares access to the stored date a weekly report was last shown, as DataStoreValue wrappers.
 */
package tech.torravel.walkfit.domain_impl.history.reports.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface ReportsPrefsManager {

    fun getLastShownDate(): DataStoreValue<LocalDate>
    val lastWeeklyReportShownDatePreference: DataStoreValue<LocalDate>
}
