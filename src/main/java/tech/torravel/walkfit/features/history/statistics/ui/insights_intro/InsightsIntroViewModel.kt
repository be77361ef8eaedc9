/*
 * Drives the insights intro screen as an MVI view model whose state never changes. handleEvent
 * maps each of the three events through the modification scope. Loading the screen sends an
 * analytics event and persists a flag. Each button click only emits a one-shot effect for the
 * host.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro

import androidx.compose.runtime.Stable

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.history.insights.interactors.GetNeedShowInsightsIntroInteractor
import tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model.InsightsIntroEffect
import tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model.InsightsIntroEvent
import tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model.InsightsIntroState

@Stable
@HiltViewModel
class InsightsIntroViewModel @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
    private val needShowInsightsIntroInteractor: GetNeedShowInsightsIntroInteractor,
    defaultDispatcher: CoroutineDispatcher,
) : MviViewModel<InsightsIntroState, InsightsIntroEvent, InsightsIntroEffect>(
    initialState = InsightsIntroState,
    dispatcher = defaultDispatcher,
) {

    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            InsightsIntroEvent.ScreenLoaded -> {
                // The analytics event is sent right away, before the transaction that updates the
                // stored flag is launched.
                analyticsTracker.track("intro_insights__screen__load")
                scope.launchTransaction {
                    // Writes false to the value returned by the interactor, so the intro is not
                    // shown again once it has loaded. This happens on load, whichever button the
                    // user later presses.
                    needShowInsightsIntroInteractor().set(false)
                }
            }
            // Neither click changes state or storage. Each only emits an effect for the host to
            // act on.
            InsightsIntroEvent.NotNowClick -> {
                scope.sendEffect(InsightsIntroEffect.CloseDialog)
            }
            InsightsIntroEvent.ShowMeMoreClick -> {
                scope.sendEffect(InsightsIntroEffect.ShowInsightsScreen)
            }
        }
    }
}
