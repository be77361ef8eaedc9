/*
 * Lists the one-time actions the view model asks the dialog to take: close it, or share the
 * rendered bitmap to Facebook, to Instagram or through a general share.
 */
package tech.torravel.walkfit.features.home.ui.share.preview.model

import android.graphics.Bitmap

import tech.torravel.fitapps_arch.mvi.MviEffect

sealed interface ShareMotivationPreviewUIEffect : MviEffect {
    object CloseSharePreviewDialog : ShareMotivationPreviewUIEffect
    data class ShareImageToFacebook(val bitmap: Bitmap) : ShareMotivationPreviewUIEffect
    data class ShareImageToInstagram(val bitmap: Bitmap) : ShareMotivationPreviewUIEffect
    data class ShareImage(val bitmap: Bitmap) : ShareMotivationPreviewUIEffect
}
