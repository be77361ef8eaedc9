/*
 * Declares the two persisted, non-nullable Boolean flags that the battery interactors read and
 * write.
 */
package tech.torravel.walkfit.domain_impl.battery.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface BatteryPrefsManager {

    val dialogShownFlag: DataStoreNonNullValue<Boolean>
    val needToShowStartupDialog: DataStoreNonNullValue<Boolean>
}
