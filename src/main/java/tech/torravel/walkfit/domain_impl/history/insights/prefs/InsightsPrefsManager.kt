/*
 * Declares access to the stored flag that decides whether the insights intro appears.
 */
package tech.torravel.walkfit.domain_impl.history.insights.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface InsightsPrefsManager {

    fun getNeedShowInsightsIntro(): DataStoreNonNullValue<Boolean>

}
