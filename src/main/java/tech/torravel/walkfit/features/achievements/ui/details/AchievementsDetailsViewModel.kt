/*
 * Drives the achievements details screen by holding the new-award count and the selected tab. It
 * reacts to tab clicks, swipes, FAQ and close actions, logs analytics for them, and emits effects
 * that tell the screen to open a link or close. State starts with zero new awards and the
 * requested tab. Init sends SetUp, which loads the count once and feeds it back as DataUpdated.
 * The companion inject function builds the view model inside composition through a Hilt entry
 * point and an assisted factory that takes the starting tab.
 */
package tech.torravel.walkfit.features.achievements.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.tools.models.FaqType
import tech.torravel.walkfit.domain_impl.awards.interactors.GetNotAcknowledgedFirstAwardTypesAmountInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetFaqLinkFlowInteractorImpl
import tech.torravel.walkfit.features.achievements.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEffect
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsState
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@Stable
internal class AchievementsDetailsViewModel @AssistedInject constructor(
    @Assisted selectedTab: AchievementsType,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getNotAcknowledgedFirstAwardTypesAmountInteractor: GetNotAcknowledgedFirstAwardTypesAmountInteractorImpl,
    private val getFaqLinkFlowInteractor: GetFaqLinkFlowInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<AchievementsDetailsState, AchievementsDetailsEvent, AchievementsDetailsEffect>(
    initialState = AchievementsDetailsState(0, selectedTab),
    dispatcher = dispatcher,
) {
    /**
     * Eagerly starts collecting in viewModelScope as soon as the view model is created, so the
     * count is loaded once. Until the interactor returns, readers see 0.
     */
    private val newAwardsAmount: StateFlow<Int> = flow { emit(getNotAcknowledgedFirstAwardTypesAmountInteractor()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0,
        )

    init {
        // Subscribing goes through the event loop, so the resulting DataUpdated events pass
        // through handleEvent like any other event.
        sendEvent(AchievementsDetailsEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() { when (val event = event) {
        is AchievementsDetailsEvent.DataUpdated -> changeState { copy(newAmount = event.newAwardsAmount) }

        is AchievementsDetailsEvent.PageSwipe -> {
            // Swipe and tab click differ only in the logged "action" value, and both set the same
            // selected tab.
            analyticsTracker.trackEventWithParams(
                event = "achievements__navigation__action",
                "action" to "swipe",
                "screen" to event.type.key,
            )
            changeState { copy(selectedAchievementsType = event.type) }
        }

        is AchievementsDetailsEvent.TabClick -> {
            analyticsTracker.trackEventWithParams(
                event = "achievements__navigation__action",
                "action" to "click",
                "screen" to event.type.key,
            )
            changeState { copy(selectedAchievementsType = event.type) }
        }

        is AchievementsDetailsEvent.SetUp ->
            collectFlow(newAwardsAmount.map { amount -> AchievementsDetailsEvent.DataUpdated(amount) })

        is AchievementsDetailsEvent.SeeAllWinsClick -> {
            // Switches to the Awards tab without logging analytics, unlike swipe and tab click.
            changeState { copy(selectedAchievementsType = AchievementsType.Awards) }
        }

        is AchievementsDetailsEvent.FaqClick -> {
            analyticsTracker.trackEventWithParams(event = "achievements__faq__click")
            // Reading the link suspends, so it runs in a coroutine. first() takes only the current
            // link and then stops collecting.
            launch {
                val link = getFaqLinkFlowInteractor.getFaqLinkFlow(FaqType.StepsStreaks).first()
                sendEffect(AchievementsDetailsEffect.OpenUrl(link))
            }
        }

        is AchievementsDetailsEvent.CloseClick -> {
            analyticsTracker.trackEventWithParams(event = "achievements__back__click")
            sendEffect(AchievementsDetailsEffect.CloseScreen)
        }
    } }

    /**
     * Lets Dagger supply the injected dependencies while the caller passes the starting tab.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(selectedTab: AchievementsType): AchievementsDetailsViewModel
    }

    companion object {
        @Composable
        fun inject(selectedTab: AchievementsType): AchievementsDetailsViewModel {
            // The application context makes the entry point lookup resolve against the
            // application-level Hilt component.
            val appContext = LocalContext.current.applicationContext

            val factoryEntryPoint = EntryPoints.get(
                appContext,
                ViewModelFactoryEntryPoint::class.java
            )

            // remember keeps the first factory, with its first selectedTab, across recompositions.
            // viewModel calls it only when no stored instance exists, so a later tab never reaches
            // an existing view model.
            val viewModelFactory = remember {
                object : ViewModelProvider.Factory {
                    @Suppress("unchecked_cast")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val factory = factoryEntryPoint.achievementsDetailsViewModelFactory()
                        // The cast is unchecked because this factory returns an
                        // AchievementsDetailsViewModel whatever modelClass asks for.
                        return factory.create(selectedTab) as T
                    }
                }
            }

            // The requested class is inferred from the return type, and the instance is kept in
            // the current ViewModelStoreOwner.
            return viewModel(
                factory = viewModelFactory,
            )
        }
    }
}
