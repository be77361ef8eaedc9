/*
 * State of the share dialog, holding only the quote set when the view model is created.
 */
package tech.torravel.walkfit.features.home.ui.share.quote.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.motivation.MotivationQuote

@Immutable
data class ShareMotivationUIState(
    val quote: MotivationQuote,
) : MviState
