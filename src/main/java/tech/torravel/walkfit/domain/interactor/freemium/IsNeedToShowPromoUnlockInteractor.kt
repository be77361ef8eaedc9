/*
 * Decides whether the promo unlock may show, from the user's creation date and the stored
 * last-shown date. It takes the first emission of the created-date flow, so it suspends until one
 * arrives, and a null date means no promo.
 */
package tech.torravel.walkfit.domain.interactor.freemium

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import tech.torravel.fitapps_core_android.data_store.read
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractorImpl

class IsNeedToShowPromoUnlockInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
    private val getUserCreatedDateInteractor: GetUserCreatedDateInteractorImpl
) {
    suspend fun shouldShowPromoUnlock(): Boolean {
        val localCreatedDate = getUserCreatedDateInteractor().first()
            ?.toLocalDate() ?: return false
        val today = LocalDate.now()
        val daysSinceCreation = ChronoUnit.DAYS.between(
            localCreatedDate,
            today
        )

        // Accounts 60 or more days old never qualify; one created 59 days ago still passes.
        if (daysSinceCreation >= 60) return false

        val lastShownDate = prefsManager.promoUnlockLastShownDate.read()
        // Allows one showing per calendar day: a stored date equal to today blocks it.
        return lastShownDate == null || today.isAfter(lastShownDate)
    }
}
