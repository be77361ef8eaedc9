/*
 * Declares an accessor that returns a non-null Boolean wrapped in a DataStoreNonNullValue.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface IsPersonalPlanButtonAnimationShownInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
