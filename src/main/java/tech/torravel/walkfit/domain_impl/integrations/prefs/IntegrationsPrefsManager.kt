package tech.torravel.walkfit.domain_impl.integrations.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface IntegrationsPrefsManager {

    /**
     * Whether the integrations screen was ever displayed; false until set.
     */
    fun wasIntegrationsScreenDisplayed(): DataStoreNonNullValue<Boolean>

    /**
     * Epoch milliseconds of the last Google Fit load and of the last source change request; unset
     * until first written.
     */
    val googleFitLastLoadedTime: DataStoreValue<Long>
    val selectedSourceChangeRequestedTime: DataStoreValue<Long>
}
