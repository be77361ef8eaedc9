/*
 * Exposes one data-store-backed value that holds the web user analytics record for the tools code.
 */
package tech.torravel.walkfit.domain_impl.tools.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.models.other.WebUserAnalytics

interface ToolsPrefsManager {

    val webUserAnalyticsValue: DataStoreValue<WebUserAnalytics>
}
