package tech.torravel.walkfit.domain_impl.user.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface UserPermanentPrefsManager {

    /**
     * The app version name the user started with; null until first saved.
     */
    fun getPermanentPrefsValue(): DataStoreValue<String>

}
