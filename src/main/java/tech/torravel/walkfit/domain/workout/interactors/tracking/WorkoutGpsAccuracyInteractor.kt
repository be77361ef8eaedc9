/*
 * Declares an invoke operator returning a DataStoreNonNullValue that holds a GpsAccuracy's value.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface WorkoutGpsAccuracyInteractor {
    operator fun invoke(): DataStoreNonNullValue<Int>
}
