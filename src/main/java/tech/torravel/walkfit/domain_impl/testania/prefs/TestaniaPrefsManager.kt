package tech.torravel.walkfit.domain_impl.testania.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Gives access to the id of the last onboarding screen the user saw and to the stored currency
 * code of the flow's products.
 */
interface TestaniaPrefsManager {

    fun lastSeenOnBoardingScreenId(): DataStoreValue<String>
    val testaniaStore: DataStoreValue<String>
}
