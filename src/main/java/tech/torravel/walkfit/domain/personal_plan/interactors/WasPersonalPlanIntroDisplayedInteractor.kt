/*
 * Declares a callable that returns a non-null Boolean DataStore value recording whether the
 * personal-plan intro was shown.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

/**
 * Was displayed personal plan intro to the user
 */
interface WasPersonalPlanIntroDisplayedInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
