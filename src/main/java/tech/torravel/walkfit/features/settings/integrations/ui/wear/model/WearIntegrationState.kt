/*
 * Mutually exclusive UI states of the wear integration screen; all five are data objects without
 * fields, so a state carries no extra data.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface WearIntegrationState : MviState {
    @Immutable
    data object Loading : WearIntegrationState

    @Immutable
    data object NoApp : WearIntegrationState

    @Immutable
    data object NeedUpdate : WearIntegrationState

    @Immutable
    data object NoPermissions : WearIntegrationState

    @Immutable
    data object NoDevice : WearIntegrationState

}
