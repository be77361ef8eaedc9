/*
 * Binds GetLastSeenOnBoardingScreenIdInteractor with no body of its own and exposes the injected
 * TestaniaPrefsManager publicly.
 */
package tech.torravel.walkfit.domain_impl.testania.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.testania.interactors.GetLastSeenOnBoardingScreenIdInteractor
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaPrefsManager

@Bound
class GetLastSeenOnBoardingScreenIdInteractorImpl @Inject constructor(
    val prefsManager: TestaniaPrefsManager,
) : GetLastSeenOnBoardingScreenIdInteractor
