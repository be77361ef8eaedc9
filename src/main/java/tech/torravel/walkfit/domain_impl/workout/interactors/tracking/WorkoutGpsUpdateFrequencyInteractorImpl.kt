/*
 * Returns WorkoutPrefsManager's gpsUpdateFrequency preference unchanged, giving callers read and
 * write access to the stored GPS update frequency as a non-null integer data-store value, without
 * any conversion here.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.workout.interactors.tracking.WorkoutGpsUpdateFrequencyInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
internal class WorkoutGpsUpdateFrequencyInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager
): WorkoutGpsUpdateFrequencyInteractor {
    override fun invoke(): DataStoreNonNullValue<Int> {
        return prefsManager.gpsUpdateFrequency
    }
}
