/*
 * Screen state holding only the quote, which the details view model sets at construction.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.motivation.MotivationQuote

@Immutable
internal data class MotivationQuoteDetailsUIState(
    val quote: MotivationQuote,
) : MviState
