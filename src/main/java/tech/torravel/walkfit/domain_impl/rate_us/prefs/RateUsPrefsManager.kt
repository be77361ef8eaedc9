package tech.torravel.walkfit.domain_impl.rate_us.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Only onboardingValue may be unset. The other four values are non-null strings.
 */
interface RateUsPrefsManager {
    val onboardingValue: DataStoreValue<Boolean>
    val unitsValue: DataStoreNonNullValue<String>
    val tokenValue: DataStoreNonNullValue<String>
    val localeValue: DataStoreNonNullValue<String>
    val regionValue: DataStoreNonNullValue<String>
}
