package tech.torravel.walkfit.domain_impl.integrations.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface IntegrationsPrefsManager {

    /**
     * Non-null variant of the integrations preference.
     */
    fun getIntegrationsPref(): DataStoreNonNullValue<String>

    /**
     * Nullable variant, so callers can tell an unset value from a stored one.
     */
    fun getIntegrationsPrefNullable(): DataStoreValue<String?>
}
