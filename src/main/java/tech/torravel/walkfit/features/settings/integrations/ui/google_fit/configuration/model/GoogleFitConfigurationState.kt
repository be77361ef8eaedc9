/*
 * Screen state, holding only a loading flag that is set while a Google Fit disconnect is in
 * progress.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class GoogleFitConfigurationState(
    val isLoading: Boolean
) : MviState
