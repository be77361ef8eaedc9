/*
 * Drives the widgets intro screen through the MVI base class, starting from the WidgetsIntroState
 * object. Each incoming event is logged to analytics and may then change a stored flag or send a
 * one-off effect to the UI. Loading the screen clears the "show intro" flag. "Not now" closes the
 * screen at once. The "how to add widgets" action records that the widgets screen was seen, then
 * opens the feature tour.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.update
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.widgets.interactors.IsNeedToShowWidgetsIntroInteractor
import tech.torravel.walkfit.domain_impl.widgets.interactors.IsUserSawWidgetsScreenInteractorImpl
import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroEffect
import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroEvent
import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroState

@Stable
@HiltViewModel
class WidgetsIntroViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val isNeedToShowWidgetsIntroInteractor: IsNeedToShowWidgetsIntroInteractor,
    private val isUserSawWidgetsScreenInteractor: IsUserSawWidgetsScreenInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<WidgetsIntroState, WidgetsIntroEvent, WidgetsIntroEffect>(
    WidgetsIntroState,
    dispatcher
) {
    /**
     * Runs once per event. The event is taken from the ModificationScope receiver.
     */
    override fun ModificationScope.handleEvent() {
        when (event) {
            WidgetsIntroEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("intro_widgets__screen__load")
                // Runs the flag write in a coroutine, so the load handling returns without waiting
                // for storage.
                launch {
                    // The intro is shown once, so mark it as no longer needed
                    isNeedToShowWidgetsIntroInteractor().update(false)
                }
            }
            WidgetsIntroEvent.NotNowClick -> {
                analyticsTracker.trackEventWithParams(
                    "intro_widgets__button__click",
                    "action" to "close"
                )
                // Sent directly, with no coroutine and no stored flag change, so dismissing the
                // intro leaves only the earlier ScreenLoaded write in place.
                sendEffect(WidgetsIntroEffect.Close)
            }
            WidgetsIntroEvent.HowAddWidgetsClick -> {
                // The analytics call, the flag write and the effect all run in one coroutine, in
                // this order.
                launch {
                    analyticsTracker.trackEventWithParams(
                        "intro_widgets__button__click",
                        "action" to "show_more",
                    )
                    // Writes through the prefsManager exposed by the interactor implementation.
                    isUserSawWidgetsScreenInteractor.prefsManager.userSawWidgetsScreen().update(true)
                    // Comes after the flag write in the same coroutine, so the feature tour opens
                    // only once update has returned.
                    sendEffect(WidgetsIntroEffect.OpenFeatureTour)
                }
            }
        }
    }
}
