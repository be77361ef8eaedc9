/*
 * Receives PrefsManager by injection and exposes it as a public property.
 */
package tech.torravel.walkfit.domain.interactor.freemium

import javax.inject.Inject

import tech.torravel.walkfit.data.main.prefs.PrefsManager

class MarkPromoUnlockWasShownInteractor @Inject constructor(
    val prefsManager: PrefsManager
)
