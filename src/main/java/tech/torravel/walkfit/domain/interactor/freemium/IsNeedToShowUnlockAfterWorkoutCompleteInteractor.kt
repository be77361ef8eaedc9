/*
 * Decides whether to show the unlock screen after a workout. It returns false if an internal
 * unlock attempt is already stored for today's date. Otherwise it returns true only when the
 * unique app-open day count is 2, 4, 8 or 11.
 */
package tech.torravel.walkfit.domain.interactor.freemium

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class IsNeedToShowUnlockAfterWorkoutCompleteInteractor(
    private val prefsManager: PrefsManager
) {

    suspend operator fun invoke(): Boolean {
        val lastDateOfInternalUnlockAttempt = prefsManager.internalUnlockAttemptDate().get()
        // With no stored attempt date, the check goes straight to the open-days count.
        if (lastDateOfInternalUnlockAttempt != null) {
            // Checking if an unlock attempt is already registered today
            val todayDate = LocalDate.now()
            if (todayDate.isEqual(lastDateOfInternalUnlockAttempt)) return false
        }
        val uniqueAppOpenDaysCount = prefsManager.uniqueAppOpenDaysCount().get()
        val appOpenDaysWhenShouldShowUnlockAfterWorkoutScreen =
            listOf(2, 4, 8, 11)

        // For example, a count of 4 gives true and a count of 5 gives false.
        return appOpenDaysWhenShouldShowUnlockAfterWorkoutScreen.contains(uniqueAppOpenDaysCount)
    }
}
