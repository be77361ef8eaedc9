/*
 * Exposes the treadmill preference held by WorkoutPrefsManager as a non-null DataStore value. Each
 * call returns prefsManager.treadmillEnabled as is, with no mapping or default of its own.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsTreadmillEnabledInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
class IsTreadmillEnabledInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager,
) : IsTreadmillEnabledInteractor {

    override operator fun invoke(): DataStoreNonNullValue<Boolean> = prefsManager.treadmillEnabled
}
