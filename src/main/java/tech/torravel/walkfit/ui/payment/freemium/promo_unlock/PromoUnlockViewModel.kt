/*
 * Records that the promo-unlock screen was shown. markPromoUnlockShown launches a coroutine that
 * stores today's date in the interactor's preference manager.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.interactor.freemium.MarkPromoUnlockWasShownInteractor

@Stable
@HiltViewModel
class PromoUnlockViewModel @Inject constructor(
    val markPromoUnlockWasShownInteractor: MarkPromoUnlockWasShownInteractor,
) : BaseViewModel() {

    fun markPromoUnlockShown() {
        launch {
            // LocalDate.now() uses the system default time zone, so only the local calendar day is
            // stored, with no time of day.
            markPromoUnlockWasShownInteractor.prefsManager.promoUnlockLastShownDate.set(LocalDate.now())
        }
    }
}
