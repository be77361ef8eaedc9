/*
 * One-shot commands the share-preview model sends to its UI: close the dialog, or share the stored
 * bitmap generically, to Facebook or to Instagram.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share.model

import android.graphics.Bitmap

import tech.torravel.fitapps_arch.mvi.MviEffect

internal sealed interface ShareMotivationQuotePreviewUIEffect : MviEffect {
    data object CloseSharePreviewDialog : ShareMotivationQuotePreviewUIEffect

    data class ShareImage(val bitmap: Bitmap) : ShareMotivationQuotePreviewUIEffect

    data class ShareImageToFacebook(val bitmap: Bitmap) : ShareMotivationQuotePreviewUIEffect

    data class ShareImageToInstagram(val bitmap: Bitmap) : ShareMotivationQuotePreviewUIEffect
}
