/*
 * View model that decides whether the welcome screen comes before the main screen. It publishes
 * that answer through a state flow that starts as null and receives one value. A separate flag
 * turns true only when no saved answer exists and the interactor must be asked, and the fragment
 * shows its spinner while that flag is true.
 */
package tech.torravel.walkfit.ui.main.splash

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsNeedToShowWelcomeInteractorImpl

@HiltViewModel
@Stable
class MainSplashViewModel @Inject constructor(
    val state: SavedStateHandle,
    val isNeedToShowWelcomeInteractor: IsNeedToShowWelcomeInteractorImpl,
) : BaseViewModel() {

    private val showWelcomeState = MutableStateFlow(false)

    val showWelcomeStateFlow: StateFlow<Boolean> = showWelcomeState.asStateFlow()

    // Uses the saved value when present, otherwise shows the splash while asking the interactor.
    val needToShowWelcomeScreen = flow<Boolean?> {
        val showWelcomeCache = state.get<Boolean>(key = "key_show_welcome")
        val showWelcome = if (showWelcomeCache != null) {
            showWelcomeCache
        } else {
            // This is set before the interactor call so the spinner shows for as long as the call
            // takes, and nothing here resets it to false.
            showWelcomeState.value = true
            isNeedToShowWelcomeInteractor()
        }
        // Because stateIn uses Eagerly, this runs once at construction rather than once per
        // collector.
        emit(showWelcome)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
