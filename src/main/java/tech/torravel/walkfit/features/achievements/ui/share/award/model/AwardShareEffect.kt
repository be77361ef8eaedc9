/*
 * Defines the one-shot outputs of the award share screen: three carry the rendered Bitmap to share
 * generally, to Facebook or to Instagram, and CloseDialog closes it.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award.model

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
internal sealed interface AwardShareEffect : MviEffect {
    data class ShareImage(val bitmap: Bitmap) : AwardShareEffect

    data class ShareImageToFacebook(val bitmap: Bitmap) : AwardShareEffect

    data class ShareImageToInstagram(val bitmap: Bitmap) : AwardShareEffect

    object CloseDialog : AwardShareEffect
}
