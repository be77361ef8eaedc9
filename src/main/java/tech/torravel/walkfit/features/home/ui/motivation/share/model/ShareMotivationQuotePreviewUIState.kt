/*
 * Screen state: the quote to render and whether the Facebook and Instagram share options appear,
 * both set when the model is created.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.motivation.MotivationQuote

@Immutable
internal data class ShareMotivationQuotePreviewUIState(
    val quote: MotivationQuote,
    val showFacebook: Boolean,
    val showInstagram: Boolean
) : MviState
