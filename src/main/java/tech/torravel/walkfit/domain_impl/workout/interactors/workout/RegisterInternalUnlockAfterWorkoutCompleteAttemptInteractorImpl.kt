/*
 * Stores today's date as the last unlock-after-workout date in workout prefs. The check interactor
 * compares that date with the current date to block a second showing on the same day.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.workout.interactors.workout.RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager
import javax.inject.Inject

@Bound
class RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager,
    private val currentLocalDateProvider: CurrentLocalDateProvider
) : RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor {

    override suspend operator fun invoke() {
        // Overwrites any earlier date, so calling it again on the same day changes nothing for the
        // check.
        prefsManager.unlockAfterWorkoutCompleteDate.set(
            currentLocalDateProvider.get()
        )
    }
}
