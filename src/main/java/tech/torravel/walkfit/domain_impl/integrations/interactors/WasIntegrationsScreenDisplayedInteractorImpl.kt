package tech.torravel.walkfit.domain_impl.integrations.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.integrations.interactors.WasIntegrationsScreenDisplayedInteractor
import tech.torravel.walkfit.domain_impl.integrations.prefs.IntegrationsPrefsManager

@Bound
internal class WasIntegrationsScreenDisplayedInteractorImpl(
    private val prefsManager: IntegrationsPrefsManager
) : WasIntegrationsScreenDisplayedInteractor
