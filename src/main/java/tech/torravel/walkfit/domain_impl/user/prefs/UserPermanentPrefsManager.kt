package tech.torravel.walkfit.domain_impl.user.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface UserPermanentPrefsManager {

    /**
     * The stored value type is not fixed by this interface.
     */
    val permanentPrefsValue: DataStoreValue<*>

}
