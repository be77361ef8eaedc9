/*
 * View model for the challenge-accepted screen, with no changing state: it passes
 * ChallengeAcceptedState itself as the initial state value. Its only logic answers ScreenLoaded by
 * launching a coroutine that emits Close after two seconds.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted

import androidx.compose.runtime.Stable

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedEffect
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedEvent
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedState

@Stable
@HiltViewModel
internal class ChallengeAcceptedViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ChallengeAcceptedState, ChallengeAcceptedEvent, ChallengeAcceptedEffect>(
    ChallengeAcceptedState,
    dispatcher,
) {

    override fun ModificationScope.handleEvent() {
        when (event) {
            ChallengeAcceptedEvent.ScreenLoaded -> {
                launch {
                    // Each ScreenLoaded starts its own timer, so a duplicate event sends Close
                    // twice.
                    delay(2.seconds)
                    sendEffect(ChallengeAcceptedEffect.Close)
                }
            }
        }
    }
}
