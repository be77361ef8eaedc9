/*
 * Holds the quote share-preview screen's state and turns its events into analytics calls and
 * one-shot effects. The initial state is the quote plus whether the Facebook and Instagram apps
 * are installed, checked once at construction. The UI must send ShareBitmapCreated with the
 * rendered image first; until then the three share clicks are tracked but emit no effect. inject
 * gets the Hilt entry point from the composition's context and builds the model through
 * AssistedViewModelFactory, so the caller supplies the quote and Hilt injects the rest.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.EntryPoints
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core_android.extensions.isAppInstalled
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.walkfit.features.home.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEffect
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEvent
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIState
import tech.torravel.walkfit.models.motivation.MotivationQuote

/**
 * The context is read only to compute the two install flags and is not kept as a field; the
 * dispatcher defaults to Dispatchers.Default and is passed on to MviViewModel.
 */
@Stable
internal class ShareMotivationQuotePreviewViewModel @AssistedInject constructor(
    @Assisted quote: MotivationQuote,
    private val analyticsTracker: AppAnalyticsTracker,
    @ApplicationContext context: Context,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : MviViewModel<ShareMotivationQuotePreviewUIState, ShareMotivationQuotePreviewUIEvent, ShareMotivationQuotePreviewUIEffect>(
    initialState = ShareMotivationQuotePreviewUIState(
        quote = quote,
        showFacebook = context.isAppInstalled(ThirdPartyApplication.Facebook),
        showInstagram = context.isAppInstalled(ThirdPartyApplication.Instagram)
    ),
    dispatcher = dispatcher
) {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(quote: MotivationQuote): ShareMotivationQuotePreviewViewModel
    }

    /**
     * Last image received through ShareBitmapCreated; null until the UI reports one, and each
     * later event replaces it.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * No branch changes the UI state; each one only tracks analytics, sends an effect or stores
     * the bitmap.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            ShareMotivationQuotePreviewUIEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(
                    event = "quote__share_preview__load"
                )
            }

            ShareMotivationQuotePreviewUIEvent.CloseClick -> {
                // Tracking comes before the effect, so the close is logged even if the dialog goes
                // away right after.
                trackClick("close")
                sendEffect(effect = ShareMotivationQuotePreviewUIEffect.CloseSharePreviewDialog)
            }

            ShareMotivationQuotePreviewUIEvent.ShareToFacebookClick -> {
                trackClick("FB")
                // With no bitmap stored yet, the click is still tracked but nothing is shared; the
                // same holds for the Instagram and other-share branches.
                shareBitmap?.let { bitmap ->
                    sendEffect(ShareMotivationQuotePreviewUIEffect.ShareImageToFacebook(bitmap))
                }
            }

            ShareMotivationQuotePreviewUIEvent.ShareToInstagramClick -> {
                trackClick("IG")
                shareBitmap?.let { bitmap ->
                    sendEffect(ShareMotivationQuotePreviewUIEffect.ShareImageToInstagram(bitmap))
                }
            }

            ShareMotivationQuotePreviewUIEvent.ShareToOtherClick -> {
                trackClick("custom")
                shareBitmap?.let { bitmap ->
                    sendEffect(ShareMotivationQuotePreviewUIEffect.ShareImage(bitmap))
                }
            }

            is ShareMotivationQuotePreviewUIEvent.ShareBitmapCreated -> {
                shareBitmap = event.bitmap
            }
        }
    }

    /**
     * All clicks share one analytics event name; the action parameter (close, FB, IG or custom)
     * tells them apart.
     */
    private fun trackClick(action: String) {
        analyticsTracker.trackEventWithParams(
            event = "quote__share_preview__click",
            "action" to action
        )
    }

    companion object {
        /** The view model of the current store owner, built for [quote] on first use. */
        @Composable
        fun inject(quote: MotivationQuote): ShareMotivationQuotePreviewViewModel {
            // Runs on every recomposition; only the application context is used to find the entry
            // point.
            val entryPoint = EntryPoints.get(LocalContext.current.applicationContext, ViewModelFactoryEntryPoint::class.java)
            // remember has no keys, so the factory keeps the first quote; viewModel also returns
            // the existing instance for this store owner, so a new quote alone does not rebuild
            // the model.
            val factory = remember { AssistedViewModelFactory(entryPoint, quote) }
            return viewModel(factory = factory)
        }
    }
}
