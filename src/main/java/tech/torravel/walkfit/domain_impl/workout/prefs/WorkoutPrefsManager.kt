package tech.torravel.walkfit.domain_impl.workout.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * One value may be absent; the other four are non-null DataStore values.
 */
interface WorkoutPrefsManager {

    val nullableValue: DataStoreValue<*>
    val nonNullValueA: DataStoreNonNullValue<*>
    val nonNullValueM: DataStoreNonNullValue<*>
    val nonNullValueL: DataStoreNonNullValue<*>
    val nonNullValueG: DataStoreNonNullValue<*>
}
