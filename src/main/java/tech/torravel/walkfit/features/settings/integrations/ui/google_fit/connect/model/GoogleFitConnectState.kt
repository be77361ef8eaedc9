/*
 * Screen state for Google Fit connect, holding only a loading flag.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class GoogleFitConnectState(
    val isLoading: Boolean
) : MviState
