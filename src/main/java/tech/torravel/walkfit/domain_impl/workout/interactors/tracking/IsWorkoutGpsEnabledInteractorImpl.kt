/*
 * Hands back WorkoutPrefsManager's isGpsEnabled preference unchanged, so callers read and update
 * the GPS-enabled setting through that non-null data-store value, with no logic added here.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsWorkoutGpsEnabledInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
internal class IsWorkoutGpsEnabledInteractorImpl @Inject constructor(
    val prefsManager: WorkoutPrefsManager,
) : IsWorkoutGpsEnabledInteractor {
    override fun invoke(): DataStoreNonNullValue<Boolean> {
        return prefsManager.isGpsEnabled
    }
}
