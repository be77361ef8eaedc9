package tech.torravel.walkfit.domain.interactor.app_update

import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Exposes no members here; it only keeps the PrefsManager given at construction.
 */
class AppVersionNameBeforeUpdateInteractor(
    val prefsManager: PrefsManager,
)
