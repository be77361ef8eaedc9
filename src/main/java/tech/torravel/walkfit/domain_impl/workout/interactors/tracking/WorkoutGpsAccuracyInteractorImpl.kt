/*
 * Returns WorkoutPrefsManager's gpsAccuracy preference as it is, so callers read and update the
 * stored GPS accuracy value through that non-null integer data-store entry.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.workout.interactors.tracking.WorkoutGpsAccuracyInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
internal class WorkoutGpsAccuracyInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager,
): WorkoutGpsAccuracyInteractor {
    override fun invoke(): DataStoreNonNullValue<Int> {
        return prefsManager.gpsAccuracy
    }
}
