/*
 * Lists the inputs the view model accepts from the preview screen: the screen load, the button
 * clicks, and the bitmap once the preview has been rendered.
 */
package tech.torravel.walkfit.features.home.ui.share.preview.model

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface ShareMotivationPreviewUIEvent : MviEvent {
    @Immutable
    object ScreenLoaded : ShareMotivationPreviewUIEvent
    @Immutable
    object ShareToFacebookClick : ShareMotivationPreviewUIEvent
    @Immutable
    object ShareToInstagramClick : ShareMotivationPreviewUIEvent
    @Immutable
    object ShareToOtherClick : ShareMotivationPreviewUIEvent
    @Immutable
    object CloseClick : ShareMotivationPreviewUIEvent
    /**
     * Must be sent before any share click does something; the view model keeps this bitmap for
     * every later share.
     */
    @Immutable
    data class ShareBitmapCreated(val bitmap: Bitmap) : ShareMotivationPreviewUIEvent
}
