package tech.torravel.walkfit.domain_impl.personal_plan.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface PersonalPlanPrefsManager {
    val sendStatusEnabled: DataStoreNonNullValue<Int>

    /**
     * Whether the personal plan intro was displayed; false until set.
     */
    fun personalPlanIntroDisplayed(): DataStoreNonNullValue<Boolean>

    /** Whether the personal plan button animation was shown; false until set. */
    fun personalPlanButtonAnimationShown(): DataStoreNonNullValue<Boolean>
}
