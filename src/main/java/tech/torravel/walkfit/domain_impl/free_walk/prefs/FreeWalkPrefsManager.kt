/*
 * Gives access to one non-null Boolean value that is kept in a data store.
 */
package tech.torravel.walkfit.domain_impl.free_walk.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

public interface FreeWalkPrefsManager {

    public val prefsStore: DataStoreNonNullValue<Boolean>
}
