/*
 * Holds the Fitbit connect screen's only UI state: whether work is in progress.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class FitbitConnectState(
    val isLoading: Boolean,
) : MviState
