/*
 * Handles the gift screen's events in an MVI view model whose state stays the AmazonGiftState
 * object it starts with. Each event logs an analytics event tagged with the cancelled product id,
 * sends effects for the screen to act on, or both. Dagger builds it with the id as an assisted
 * argument, and inject wires that into a Compose viewModel lookup.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift

import androidx.compose.runtime.Stable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.ui.cancellation.amazon.gift.models.AmazonGiftEffect
import tech.torravel.walkfit.ui.cancellation.amazon.gift.models.AmazonGiftEvent
import tech.torravel.walkfit.ui.cancellation.amazon.gift.models.AmazonGiftState

@Stable
class AmazonGiftViewModel @AssistedInject constructor(
    @Assisted private val cancelledProductId: String?,
    private val analyticsTracker: AppAnalyticsTracker,
) : MviViewModel<AmazonGiftState, AmazonGiftEvent, AmazonGiftEffect>(
    initialState = AmazonGiftState
) {

    override fun ModificationScope.handleEvent() = when (event) {
        AmazonGiftEvent.ScreenLoaded -> {
            analyticsTracker.trackEventWithParams(
                event = "amazon_gift__screen__load",
                "cancelled_product_id" to cancelledProductId
            )
        }
        AmazonGiftEvent.CloseClick -> {
            sendEffect(AmazonGiftEffect.Close)
        }
        AmazonGiftEvent.OpenGoogleCalendarClick -> {
            analyticsTracker.trackEventWithParams(
                event = "amazon_gift__button__click",
                "cancelled_product_id" to cancelledProductId
            )

            val googleCalendarLink = "https://calendar.google.com/calendar/u/0/appointments/schedules/SCHEDULE_ID"
            // OpenLink is sent before Close, so the screen handles the link while it is still
            // collecting effects, before Close pops it.
            sendEffect(AmazonGiftEffect.OpenLink(link = googleCalendarLink))
            sendEffect(AmazonGiftEffect.Close)
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {

        fun create(cancelledProductId: String?): AmazonGiftViewModel
    }

    companion object {
        /** The screen's view model for [cancelledProductId], built by its assisted factory. */
        @androidx.compose.runtime.Composable
        fun inject(cancelledProductId: String?): AmazonGiftViewModel {
            val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
            // Keyed on the id, so a new id builds a new factory; EntryPoints.get reads the entry
            // point from the application's Hilt component.
            val factory = androidx.compose.runtime.remember(cancelledProductId) {
                AmazonGiftViewModelFactory(
                    dagger.hilt.EntryPoints.get(context, tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint::class.java),
                    cancelledProductId,
                )
            }
            // The factory is used only when the current ViewModelStoreOwner holds no
            // AmazonGiftViewModel yet; otherwise the stored instance is returned.
            return androidx.lifecycle.viewmodel.compose.viewModel(factory = factory)
        }
    }
}
