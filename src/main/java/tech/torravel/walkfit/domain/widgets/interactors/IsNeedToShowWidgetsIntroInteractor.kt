/*
 * Returns a DataStoreNonNullValue of Boolean through an invoke operator, so instances are called
 * like functions.
 */
package tech.torravel.walkfit.domain.widgets.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface IsNeedToShowWidgetsIntroInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
