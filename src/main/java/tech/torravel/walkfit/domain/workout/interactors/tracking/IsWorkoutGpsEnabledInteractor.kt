/*
 * Declares an invoke operator returning a DataStoreNonNullValue that holds a Boolean.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface IsWorkoutGpsEnabledInteractor {
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
