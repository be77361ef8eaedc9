/*
 * Turns WebUserAnalytics into a JSON string and back with appJson and the type's serializer, so
 * PrefsManagerImpl can keep it under "web_user_analytics". Unparseable stored text makes
 * decodeFromString throw.
 */
package tech.torravel.walkfit.data.main.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.models.other.WebUserAnalytics
import tech.torravel.walkfit.serialization.appJson

class WebUserAnalyticsJsonMapper : DataStoreMapper<String, WebUserAnalytics> {

    override fun fromStore(store: String): WebUserAnalytics {
        return appJson.decodeFromString(
            WebUserAnalytics.serializer(),
            store,
        )
    }

    override fun toStore(read: WebUserAnalytics): String {
        return appJson.encodeToString(
            WebUserAnalytics.serializer(),
            read,
        )
    }
}
