/*
 * Effects the share dialog view model posts: open the share preview for a given quote, or close
 * the dialog.
 */
package tech.torravel.walkfit.features.home.ui.share.quote.model

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.motivation.MotivationQuote

sealed interface ShareMotivationUIEffect : MviEffect {

    data class OpenPreviewShareDialog(
        val quote: MotivationQuote,
    ) : ShareMotivationUIEffect

    object CloseShareDialog : ShareMotivationUIEffect
}
