/*
 * Declares an invoke operator returning a DataStoreNonNullValue whose value type is
 * GpsUpdateFrequency.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface WorkoutGpsUpdateFrequencyInteractor {
    operator fun invoke(): DataStoreNonNullValue<GpsUpdateFrequency>
}
