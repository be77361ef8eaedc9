/*
 * Answers whether the integrations screen has been displayed by passing each call on to
 * IntegrationsPrefsManager; this class keeps no state of its own.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.integrations.interactors.WasIntegrationsScreenDisplayedInteractor
import tech.torravel.walkfit.domain_impl.integrations.prefs.IntegrationsPrefsManager

@Bound
class WasIntegrationsScreenDisplayedInteractorImpl @Inject constructor(
    val prefsManager: IntegrationsPrefsManager
) : WasIntegrationsScreenDisplayedInteractor {

    /**
     * Returns whatever the prefs manager reports at the moment of the call.
     */
    override fun invoke() = prefsManager.wasIntegrationsScreenDisplayed()
}
