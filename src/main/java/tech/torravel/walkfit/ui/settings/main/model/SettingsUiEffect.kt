/*
 * One-off effects that the settings logic emits to the UI. Most are navigation targets, alongside
 * payment, mail, URL, freemium and error-toast requests. Objects carry no data. Data classes carry
 * only what the receiver needs, such as whether an account exists.
 */
package tech.torravel.walkfit.ui.settings.main.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.core.model.Platform

@Stable
sealed interface SettingsUiEffect : MviEffect {
    @Immutable
    object OpenPersonalDetails : SettingsUiEffect

    @Immutable
    object OpenIntegrations : SettingsUiEffect

    @Immutable
    object OpenGuides : SettingsUiEffect

    @Immutable
    data class OpenAccountSettings(val hasAccount: Boolean) : SettingsUiEffect

    @Immutable
    object OpenAdvancedSettings : SettingsUiEffect

    @Immutable
    object OpenReminders : SettingsUiEffect

    @Immutable
    object OpenBlog : SettingsUiEffect

    /**
     * platform is nullable, so receivers must handle its absence.
     */
    @Immutable
    data class OpenMailClient(
        val userId: Long,
        val platform: Platform?,
    ) : SettingsUiEffect

    @Immutable
    object OpenLegal : SettingsUiEffect

    @Immutable
    data class OpenPayment(val screenId: Int) : SettingsUiEffect

    @Immutable
    data class ShowErrorToast(val type: SettingsErrorType) : SettingsUiEffect

    @Immutable
    data class OpenUrl(val url: String) : SettingsUiEffect

    @Immutable
    data class ShowFreemium(val trigger: FreemiumUnlockTrigger) : SettingsUiEffect
}
