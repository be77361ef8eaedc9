/*
 * Declares a call that returns a wrapper for a non-null Boolean data store value.
 */
package tech.torravel.walkfit.domain.integrations.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface WasIntegrationsScreenDisplayedInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
