/*
 * Fitbit connect screen state, which holds only whether loading is in progress.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class FitbitConnectState(
    val isLoading: Boolean,
) : MviState
