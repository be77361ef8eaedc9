package tech.torravel.walkfit.domain_impl.personal_plan.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface PersonalPlanPrefsManager {
    val sendStatusEnabled: DataStoreNonNullValue<Int>

    /**
     * The store is non-null, but its value may be null when no start date is saved.
     */
    val planStartDateStore: DataStoreNonNullValue<LocalDate?>
}
