/*
 * Declares a callable contract returning a DataStoreNonNullValue that holds a non-nullable
 * Boolean.
 */
package tech.torravel.walkfit.domain.history.insights.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface GetNeedShowInsightsIntroInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
