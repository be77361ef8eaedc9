/*
 * One-shot effects for the current-streak share screen: three variants carry the Bitmap to share,
 * either generally or to Facebook or Instagram, and one closes the dialog.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak.model

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface CurrentStreakShareEffect : MviEffect {
    data class ShareImage(
        val bitmap: Bitmap,
    ) : CurrentStreakShareEffect

    data class ShareImageToFacebook(
        val bitmap: Bitmap,
    ) : CurrentStreakShareEffect

    data class ShareImageToInstagram(
        val bitmap: Bitmap,
    ) : CurrentStreakShareEffect

    /**
     * A payload-free singleton, so every close request is the same instance.
     */
    object CloseDialog : CurrentStreakShareEffect
}
