/*
 * Holds the immutable dialog state: the quote to show and whether the Facebook and Instagram share
 * options appear.
 */
package tech.torravel.walkfit.features.home.ui.share.preview.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.motivation.MotivationQuote

@Immutable
data class ShareMotivationPreviewUIState(
    val quote: MotivationQuote,
    val showFacebook: Boolean,
    val showInstagram: Boolean
) : MviState
