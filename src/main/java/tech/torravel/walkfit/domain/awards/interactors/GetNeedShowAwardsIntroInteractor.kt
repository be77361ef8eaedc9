/*
 * Declares a callable contract returning a DataStoreNonNullValue that holds a Boolean.
 */
package tech.torravel.walkfit.domain.awards.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface GetNeedShowAwardsIntroInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
