/*
 * Persists whether the integrations promo dialog has been shown. It writes the flag into the
 * settings preferences exposed by the injected interactor, from a coroutine tied to this view
 * model.
 */
package tech.torravel.walkfit.ui.integrations

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.data.analytics.WalkAnalyticsTracker
import tech.torravel.walkfit.domain.interactor.settings.WasIntegrationsPromoDialogDisplayedInteractor

@Stable
@HiltViewModel
class IntegrationsPromoViewModel @Inject constructor(
    val analyticsTracker: WalkAnalyticsTracker,
    private val wasDialogDisplayedInteractor: WasIntegrationsPromoDialogDisplayedInteractor,
) : BaseViewModel() {

    fun setIntegrationPromoDialogWasShown(wasShown: Boolean) {
        // Launched in viewModelScope, so the call returns at once, and the write still completes
        // if the view model is cleared before it finishes.
        viewModelScope.launch(NonCancellable) {
            wasDialogDisplayedInteractor.settingsPreferences.wasIntegrationsPromoDialogDisplayed().set(wasShown)
        }
    }
}
