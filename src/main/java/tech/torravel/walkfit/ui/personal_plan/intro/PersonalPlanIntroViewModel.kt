/*
 * Exposes the current user's name to the personal plan intro screen and, as soon as the view model
 * is built, records that the intro was shown. The name stream and the one-time write both start in
 * construction and run in the view model's scope.
 */
package tech.torravel.walkfit.ui.personal_plan.intro

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.WasPersonalPlanIntroDisplayedInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl

@Stable
@HiltViewModel
class PersonalPlanIntroViewModel @Inject constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    wasPersonalPlanIntroDisplayedInteractor: WasPersonalPlanIntroDisplayedInteractorImpl,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * Holds null until the first non-null user arrives. Later null users are skipped, so the last
     * name stays. Eager sharing starts collecting at construction, before any screen subscribes.
     */
    val userFlow: StateFlow<String?> = getUserFlowInteractor()
        .filterNotNull()
        .map { it.name }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Remember that the intro has been shown
        launch {
            // Runs once per view model instance, when it is created rather than when the screen is
            // drawn.
            wasPersonalPlanIntroDisplayedInteractor().set(true)
        }
    }
}
