/*
 * Reads the stored last-agreed legal value from LegalPrefsManager again on every access, with no
 * caching.
 */
package tech.torravel.walkfit.domain_impl.legal.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.legal.GetLastLegalAgreedInteractor
import tech.torravel.walkfit.domain_impl.legal.prefs.LegalPrefsManager
import javax.inject.Inject

@Bound
class GetLastLegalAgreedInteractorImpl @Inject constructor(
    val prefsManager: LegalPrefsManager
) : GetLastLegalAgreedInteractor {
    val lastLegalAgreedTime get() = prefsManager.legalPrefs
}
