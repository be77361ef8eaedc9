/*
 * Exposes the widgets preference manager as a public property and adds no logic of its own. The
 * new-badge interactor reads the seen-screen flag through it.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.IsUserSawWidgetsScreenInteractor
import tech.torravel.walkfit.domain_impl.widgets.prefs.WidgetsPrefsManager

@Bound
class IsUserSawWidgetsScreenInteractorImpl @Inject constructor(
    val prefsManager: WidgetsPrefsManager,
) : IsUserSawWidgetsScreenInteractor
