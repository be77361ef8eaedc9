/*
 * Provides a Hilt-bound onboarding stored-user interactor with no members of its own, exposing the
 * injected UserPrefsManager as a public property.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetOnBoardingStoredUserInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager

@Bound
class GetOnBoardingStoredUserInteractorImpl @Inject constructor(val prefsManager: UserPrefsManager) :
    GetOnBoardingStoredUserInteractor
