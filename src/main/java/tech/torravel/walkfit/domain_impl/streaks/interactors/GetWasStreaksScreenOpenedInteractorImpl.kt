package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetWasStreaksScreenOpenedInteractor
import tech.torravel.walkfit.domain_impl.streaks.prefs.StreaksPrefsManager

/**
 * Has no body, so every interface member must already have a default implementation.
 */
@Bound
class GetWasStreaksScreenOpenedInteractorImpl @Inject constructor(
    private val prefsManager: StreaksPrefsManager
) : GetWasStreaksScreenOpenedInteractor
