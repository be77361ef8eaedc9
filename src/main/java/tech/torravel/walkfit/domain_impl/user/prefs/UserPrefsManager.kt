package tech.torravel.walkfit.domain_impl.user.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Объект управления user prefs
 */
interface UserPrefsManager {

    /**
     * Value types are not fixed here; each is star-projected.
     */
    val testaniaStore: DataStoreValue<*>
    val userPrefValueK: DataStoreValue<*>

    val goalValue: DataStoreValue<*>
    val userPrefValueD: DataStoreValue<*>
    val userPrefValueB: DataStoreValue<*>

}
