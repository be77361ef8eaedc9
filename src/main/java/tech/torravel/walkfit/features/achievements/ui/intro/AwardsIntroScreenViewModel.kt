/*
 * Drives the awards intro through an MVI view model whose state is the single object
 * AwardsIntroScreenState and never changes. Loading the screen logs an analytics event and clears
 * the stored flag that asks for the intro. Each button click is mapped one-to-one to an effect for
 * the host to handle.
 */
package tech.torravel.walkfit.features.achievements.ui.intro

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.update
import tech.torravel.walkfit.domain.awards.interactors.GetNeedShowAwardsIntroInteractor
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenEffect
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenEvent
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenState

@Stable
@HiltViewModel
internal class AwardsIntroScreenViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val needShowAwardsIntroInteractor: GetNeedShowAwardsIntroInteractor,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<AwardsIntroScreenState, AwardsIntroScreenEvent, AwardsIntroScreenEffect>(
    AwardsIntroScreenState,
    dispatcher,
) {

    /**
     * The when covers every event, so a new event type must get a branch here.
     */
    override fun ModificationScope.handleEvent() {
        when (event) {
            AwardsIntroScreenEvent.ScreenLoaded -> {
                analyticsTracker.track("intro_awards__screen__load")
                // Clearing the flag on load, not on a click, marks the intro as seen even when the
                // sheet is dismissed without pressing either button.
                launchTransaction {
                    // The intro is shown only once
                    needShowAwardsIntroInteractor().update(false)
                }
            }
            AwardsIntroScreenEvent.ShowMeMoreClick -> sendEffect(AwardsIntroScreenEffect.ShowAwardsScreen)
            AwardsIntroScreenEvent.NotNowClick -> sendEffect(AwardsIntroScreenEffect.CloseDialog)
        }
    }
}
