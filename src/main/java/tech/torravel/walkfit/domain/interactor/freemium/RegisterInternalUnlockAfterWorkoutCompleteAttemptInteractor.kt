/*
 * Wraps a `PrefsManager`, and the class declares no members of its own.
 */
package tech.torravel.walkfit.domain.interactor.freemium

import tech.torravel.walkfit.data.main.prefs.PrefsManager

class RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor(private val prefsManager: PrefsManager)
