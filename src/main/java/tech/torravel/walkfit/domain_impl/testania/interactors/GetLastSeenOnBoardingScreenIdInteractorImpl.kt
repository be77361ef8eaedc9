package tech.torravel.walkfit.domain_impl.testania.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.testania.interactors.GetLastSeenOnBoardingScreenIdInteractor
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaPrefsManager

/**
 * Bound as GetLastSeenOnBoardingScreenIdInteractor, with TestaniaPrefsManager as its only
 * dependency.
 */
@Bound
class GetLastSeenOnBoardingScreenIdInteractorImpl(
    val prefsManager: TestaniaPrefsManager,
) : GetLastSeenOnBoardingScreenIdInteractor
