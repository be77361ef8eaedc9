/*
 * Defines the side effects the settings MVI layer emits: opening sub-screens, a URL, the Play
 * subscription page or a payment flow, and showing error toasts. Effects that carry data hold what
 * the receiver needs, such as a product id, a payment screen or whether an account exists.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen

@Stable
sealed interface SettingsUiEffect : MviEffect {
    @Immutable
    data class OpenGooglePlaySubscriptions(val productId: String?) : SettingsUiEffect

    @Immutable
    data class OpenPayment(val screen: GuidesPaymentTestaniaFlowScreen) : SettingsUiEffect

    @Immutable
    data class OpenUrl(val url: String) : SettingsUiEffect

    @Immutable
    data class OpenAccountSettings(val hasAccount: Boolean) : SettingsUiEffect

    @Immutable
    data object OpenPersonalPlanCompleteScreen : SettingsUiEffect

    @Immutable
    data object OpenPersonalDetails : SettingsUiEffect

    @Immutable
    data object OpenIntegrations : SettingsUiEffect

    @Immutable
    data object OpenWidgets : SettingsUiEffect

    @Immutable
    data object OpenReminders : SettingsUiEffect

    @Immutable
    data object OpenGuides : SettingsUiEffect

    @Immutable
    data object OpenBlog : SettingsUiEffect

    @Immutable
    data object OpenLegal : SettingsUiEffect

    @Immutable
    data class ShowErrorToast(
        val error: AppError
    ) : SettingsUiEffect

    @Immutable
    data object OpenPlanSettings : SettingsUiEffect
}
