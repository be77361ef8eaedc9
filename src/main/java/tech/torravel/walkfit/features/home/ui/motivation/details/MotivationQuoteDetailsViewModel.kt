/*
 * Runs the motivation quote details popup. Compose code gets the view model through inject, which
 * builds it from the Hilt entry point via the factory, and then sends UI events into handleEvent.
 * Loading the screen logs an analytics event and stores today's date through the last-shown-date
 * interactor. Cancel and share clicks become one-off effects for the UI to act on. The quote is
 * fixed at construction, seeds the initial state, and is never replaced.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.EntryPoints
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractorImpl
import tech.torravel.walkfit.features.home.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIEffect
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIEvent
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIState
import tech.torravel.walkfit.models.motivation.MotivationQuote

/**
 * The quote is an assisted parameter supplied through AssistedFactory.create; the other
 * dependencies come from the Hilt graph.
 */
@Stable
internal class MotivationQuoteDetailsViewModel @AssistedInject constructor(
    @Assisted private val quote: MotivationQuote,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getLastMotivationShownDateInteractor: GetLastMotivationShownDateInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<
        MotivationQuoteDetailsUIState,
        MotivationQuoteDetailsUIEvent,
        MotivationQuoteDetailsUIEffect
        >(
    initialState = MotivationQuoteDetailsUIState(quote = quote),
    dispatcher = dispatcher,
) {
    override fun ModificationScope.handleEvent() {
        when (event) {
            MotivationQuoteDetailsUIEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(
                    event = "quote__popup__load",
                )
                // Remember that a quote has been shown today
                launch {
                    // LocalDate.now() reads the date in the system default time zone, so "today"
                    // means the device's local calendar day.
                    getLastMotivationShownDateInteractor()
                        .set(LocalDate.now())
                }
            }
            MotivationQuoteDetailsUIEvent.CancelClick -> {
                sendEffect(MotivationQuoteDetailsUIEffect.CloseShareDialog)
            }
            MotivationQuoteDetailsUIEvent.ShareClick -> {
                // Share passes the constructor quote into the effect, not a value read back from
                // state.
                sendEffect(MotivationQuoteDetailsUIEffect.OpenPreviewShareDialog(quote = quote))
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(quote: MotivationQuote): MotivationQuoteDetailsViewModel
    }

    companion object {
        /** The view model of the current store owner, built for [quote] on first use. */
        @Composable
        fun inject(quote: MotivationQuote): MotivationQuoteDetailsViewModel {
            val entryPoint = EntryPoints.get(LocalContext.current.applicationContext, ViewModelFactoryEntryPoint::class.java)
            // remember has no keys, so the factory, and with it the quote, is fixed at first
            // composition. viewModel then returns any instance the store owner already holds, so a
            // later different quote does not replace it.
            val factory = remember { MotivationQuoteDetailsViewModelFactory(entryPoint, quote) }
            return viewModel(factory = factory)
        }
    }
}
