/*
 * Immutable snapshot of the screen, a loading flag plus both switch values; every field is a val,
 * so changes go through copy.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class FitbitConfigurationState(
    val isLoading: Boolean,
    val useFitbitData: Boolean,
    val sendToFitbit: Boolean,
) : MviState
