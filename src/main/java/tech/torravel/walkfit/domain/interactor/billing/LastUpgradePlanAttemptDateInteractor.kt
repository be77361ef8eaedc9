package tech.torravel.walkfit.domain.interactor.billing

import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Exposes no members here; it only keeps the PrefsManager given at construction.
 */
class LastUpgradePlanAttemptDateInteractor(private val prefsManager: PrefsManager)
