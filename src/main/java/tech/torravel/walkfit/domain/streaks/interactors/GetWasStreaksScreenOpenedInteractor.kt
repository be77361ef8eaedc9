/*
 * Declares an operator invoke that returns a DataStoreNonNullValue of Boolean instead of a direct
 * Boolean.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface GetWasStreaksScreenOpenedInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
