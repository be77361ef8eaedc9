/*
 * Backs a dialog that previews a motivation quote and shares it as an image. The initial state
 * holds the quote plus Facebook and Instagram flags, each set from whether that app is installed.
 * Events from the UI come in through applyModification: the screen load and every button press are
 * logged to analytics, and a ShareBitmapCreated event stores the rendered image. The share buttons
 * emit their share effects only after that image has arrived, so ShareBitmapCreated has to come
 * before any share click for a share to happen.
 */
package tech.torravel.walkfit.features.home.ui.share.preview

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.Stable

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.CoroutineDispatcher

import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.core_android.extensions.isApplicationInstalled
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.walkfit.features.home.ui.share.preview.model.ShareMotivationPreviewUIEffect
import tech.torravel.walkfit.features.home.ui.share.preview.model.ShareMotivationPreviewUIEvent
import tech.torravel.walkfit.features.home.ui.share.preview.model.ShareMotivationPreviewUIState
import tech.torravel.walkfit.models.motivation.MotivationQuote

/**
 * The install checks run only once, at construction, so installing or removing an app while the
 * dialog is open does not change the flags.
 */
@Stable
class ShareMotivationPreviewViewModel @AssistedInject constructor(
    @Assisted quote: MotivationQuote,
    private val analyticsTracker: AnalyticsTracker,
    @ApplicationContext context: Context,
    scheduler: CoroutineDispatcher,
) : MviViewModel<ShareMotivationPreviewUIState, ShareMotivationPreviewUIEvent, ShareMotivationPreviewUIEffect>(
    ShareMotivationPreviewUIState(
        quote = quote,
        showFacebook = context.isApplicationInstalled(
            ThirdPartyApplication.Facebook
        ),
        showInstagram = context.isApplicationInstalled(
            ThirdPartyApplication.Instagram
        ),
    ),
    scheduler
) {
    // Image rendered from the preview; sharing is skipped until it has been created
    private var shareBitmap: Bitmap? = null

    /**
     * Close is the only effect sent whatever the state; each share effect depends on shareBitmap.
     */
    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            ShareMotivationPreviewUIEvent.ScreenLoaded -> {
                analyticsTracker.logEvent("quote__share_preview__load")
            }
            ShareMotivationPreviewUIEvent.ShareToFacebookClick -> {
                trackClick(value = "FB")
                // The click is logged before the bitmap check, so it is counted even when no image
                // exists yet and nothing is shared.
                shareBitmap?.let { bitmap ->
                    sendEffect(ShareMotivationPreviewUIEffect.ShareImageToFacebook(bitmap))
                }
            }
            ShareMotivationPreviewUIEvent.ShareToInstagramClick -> {
                trackClick(value = "IG")
                shareBitmap?.let { bitmap ->
                    sendEffect(ShareMotivationPreviewUIEffect.ShareImageToInstagram(bitmap))
                }
            }
            ShareMotivationPreviewUIEvent.ShareToOtherClick -> {
                trackClick(value = "custom")
                shareBitmap?.let { bitmap ->
                    sendEffect(ShareMotivationPreviewUIEffect.ShareImage(bitmap))
                }
            }
            ShareMotivationPreviewUIEvent.CloseClick -> {
                trackClick(value = "close")
                sendEffect(ShareMotivationPreviewUIEffect.CloseSharePreviewDialog)
            }
            is ShareMotivationPreviewUIEvent.ShareBitmapCreated -> {
                // State is left alone here; a later bitmap replaces the earlier one, so shares
                // always use the latest rendering.
                shareBitmap = event.bitmap
            }
        }
    }

    /**
     * Every button shares one event name and differs only in the action parameter, for example
     * "FB" gives action = FB.
     */
    private fun trackClick(value: String) {
        analyticsTracker.logEventWithParams(
            "quote__share_preview__click",
            *arrayOf(
                "action" to value
            )
        )
    }

    /**
     * Hilt supplies the tracker, the application context and the scheduler, and the caller passes
     * only the quote.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(quote: MotivationQuote): ShareMotivationPreviewViewModel
    }
}
