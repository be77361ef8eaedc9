package tech.torravel.walkfit.domain_impl.rate_us.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Only onboardingValue may be unset. The other four values are non-null.
 */
interface RateUsPrefsManager {
    val onboardingValue: DataStoreValue<LocalDate>
    val unitsValue: DataStoreNonNullValue<Int>
    val tokenValue: DataStoreNonNullValue<Int>
    val localeValue: DataStoreNonNullValue<Int>
    val regionValue: DataStoreNonNullValue<Boolean>
}
