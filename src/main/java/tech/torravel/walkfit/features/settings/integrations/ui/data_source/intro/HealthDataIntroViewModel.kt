/*
 * Turns the health-data intro screen's user events into analytics calls and one navigation effect.
 * handleEvent gets each event: ScreenLoaded only logs, GotItClick logs and then navigates, and
 * BackClick navigates without logging. Navigation reads the current remote configs once inside a
 * transaction and picks the next screen from the product-tour flag. This class never updates
 * state, so the screen learns where to go only from the emitted effect.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroEffect
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroEvent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroState

@Stable
@HiltViewModel
internal class HealthDataIntroViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    dispatcher: CoroutineDispatcher
) : MviViewModel<HealthDataIntroState, HealthDataIntroEvent, HealthDataIntroEffect>(
    HealthDataIntroState,
    dispatcher
) {
    override fun ModificationScope.handleEvent() {
        when (event) {
            HealthDataIntroEvent.ScreenLoaded -> {
                // Logged once for each ScreenLoaded event received, with no extra parameters.
                analyticsTracker.trackEventWithParams(
                    "health_data_source__screen__load"
                )
            }

            HealthDataIntroEvent.BackClick -> {
                // Back is not logged as a click, and it leads to the same next screen as got-it
                // rather than returning to an earlier one.
                openNextScreen()
            }

            HealthDataIntroEvent.GotItClick -> {
                analyticsTracker.trackEventWithParams(
                    "health_data_source__button__click",
                    "action" to "got_it"
                )

                // Tracking runs before navigation is launched, so the click is recorded even if
                // reading the remote configs later suspends or fails.
                openNextScreen()
            }
        }
    }

    /** Opens the product tour when the remote configs enable it, otherwise the main screen. */
    private fun ModificationScope.openNextScreen() {
        launchTransaction(this) {
            // first() suspends until the flow emits, takes that one value and stops collecting, so
            // a later config change cannot send a second effect.
            val currentRemoteConfigs = remoteConfigsProvider
                .observeNonNullRemoteConfigs()
                .first()

            // For example, isProductTourEnabled true gives OpenProductTourScreen, and false gives
            // OpenMainScreen, read as of this single snapshot.
            val effect = if (currentRemoteConfigs.isProductTourEnabled) {
                HealthDataIntroEffect.OpenProductTourScreen
            } else {
                HealthDataIntroEffect.OpenMainScreen
            }

            // Navigation happens only through this effect. Nothing in this view model opens a
            // screen directly.
            sendEffect(effect)
        }
    }
}
