package tech.torravel.fitapps_billing.subs_manager.pref

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.dataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.dataStoreValue
import tech.torravel.fitapps_core_android.data_store.readValue

/**
 * The features the subscription manager last answered, and the other user's token kept while a
 * purchase conflict is unresolved.
 */
internal class BillingPrefsManager(context: Context) : BaseDataStoreManager(context) {

    override val prefsName: String = "prefs_billing"

    val featuresStore = dataStore.dataStoreNonNullValue(stringSetPreferencesKey("features"), emptySet())

    val userTokenStore = dataStore.dataStoreValue(stringPreferencesKey("conflict_user_token"))

    suspend fun fetchUserToken(): String? = userTokenStore.readValue()
}
