/*
 * Holds the screen's only state, a loading flag, as an immutable value.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class GoogleFitConnectState(
    val isLoading: Boolean
) : MviState
