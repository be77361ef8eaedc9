/*
 * Decides whether to show the unlock prompt after a completed workout. It reads a stored date and
 * a stored state from workout prefs, and compares the date with today's date from the date
 * provider.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.workout.interactors.workout.IsNeedToShowUnlockAfterWorkoutCompleteInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager
import javax.inject.Inject

@Bound
class IsNeedToShowUnlockAfterWorkoutCompleteInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager,
    private val currentLocalDateProvider: CurrentLocalDateProvider
) : IsNeedToShowUnlockAfterWorkoutCompleteInteractor {

    override suspend operator fun invoke(): Boolean {
        // Shown at most once per day
        val date = prefsManager.unlockAfterWorkoutCompleteDate.get()
        if (date != null) {
            val currentDate = currentLocalDateProvider.get()
            // When the stored date is the same calendar day as today, this returns false before
            // the state is read; a null date skips this check.
            if (currentDate.isEqual(date)) return false
        }

        val state = prefsManager.unlockAfterWorkoutCompleteStates.get()
        // Tests the stored state against the four listed values; any other value gives false.
        return state in arrayOf(2, 4, 8, 11)
    }
}
