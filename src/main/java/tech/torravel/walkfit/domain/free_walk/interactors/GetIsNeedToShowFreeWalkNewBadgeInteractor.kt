/*
 * Parameterless invokable contract that returns a DataStoreNonNullValue of Boolean rather than a
 * plain Boolean or a Flow.
 */
package tech.torravel.walkfit.domain.free_walk.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface GetIsNeedToShowFreeWalkNewBadgeInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
