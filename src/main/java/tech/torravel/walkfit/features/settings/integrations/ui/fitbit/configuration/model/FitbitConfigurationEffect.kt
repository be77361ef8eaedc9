/*
 * One-shot effects of the Fitbit configuration screen: opening and closing a dialog, success and
 * error notices, navigating up and opening an email client, sealed so a `when` must cover each.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.core.model.Platform

@Immutable
sealed interface FitbitConfigurationEffect : MviEffect {
    data object OpenConfirmDialog : FitbitConfigurationEffect

    data object CloseConfirmDialog : FitbitConfigurationEffect

    data object ShowSuccess : FitbitConfigurationEffect

    data object ShowError : FitbitConfigurationEffect

    data object NavigateUp : FitbitConfigurationEffect

    /**
     * Carries the user id and an optional platform, so whoever handles it must cope with a null
     * platform.
     */
    data class OpenEmailClient(
        val userId: Long,
        val platform: Platform?,
    ) : FitbitConfigurationEffect
}
