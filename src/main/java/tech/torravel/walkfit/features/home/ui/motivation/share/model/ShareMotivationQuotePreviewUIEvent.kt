/*
 * Inputs the share-preview model handles: screen load, close and three share clicks, plus
 * ShareBitmapCreated, which carries the rendered image that the share clicks need.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share.model

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
internal sealed interface ShareMotivationQuotePreviewUIEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : ShareMotivationQuotePreviewUIEvent

    @Immutable
    data object CloseClick : ShareMotivationQuotePreviewUIEvent

    @Immutable
    data object ShareToFacebookClick : ShareMotivationQuotePreviewUIEvent

    @Immutable
    data object ShareToInstagramClick : ShareMotivationQuotePreviewUIEvent

    @Immutable
    data object ShareToOtherClick : ShareMotivationQuotePreviewUIEvent

    /**
     * Must arrive before any share click can produce an effect; a later one replaces the stored
     * bitmap.
     */
    @Immutable
    data class ShareBitmapCreated(val bitmap: Bitmap) : ShareMotivationQuotePreviewUIEvent
}
