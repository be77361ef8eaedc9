/*
 * One-off UI commands from the details view model: open the share preview for a given quote, or
 * close the dialog.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details.model

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal sealed interface MotivationQuoteDetailsUIEffect : MviEffect {
    data class OpenPreviewShareDialog(val quote: MotivationQuote) : MotivationQuoteDetailsUIEffect
    data object CloseShareDialog : MotivationQuoteDetailsUIEffect
}
