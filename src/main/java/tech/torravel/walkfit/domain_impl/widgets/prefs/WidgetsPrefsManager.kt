package tech.torravel.walkfit.domain_impl.widgets.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface WidgetsPrefsManager {

    /**
     * Typed nullable, so callers must handle a pref that holds no string.
     */
    fun getNullablePref(): DataStoreValue<String?>

    fun getNonNullPrefN(): DataStoreNonNullValue<Int>

    fun getNonNullPrefQ(): DataStoreNonNullValue<Int>
}
