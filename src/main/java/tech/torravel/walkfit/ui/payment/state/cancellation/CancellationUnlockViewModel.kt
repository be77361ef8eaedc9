/*
 * Hilt view model that exposes the current user as a StateFlow. The interactor's flow is collected
 * eagerly in viewModelScope, so collection starts at construction and stays active until the view
 * model is cleared, and the value is null until the first user arrives.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.models.user.User

@HiltViewModel
class CancellationUnlockViewModel @Inject constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
) : BaseViewModel() {
    val userFlow: StateFlow<User?> = getUserFlowInteractor()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
