/*
 * The three inputs DeleteDataWarningViewModel handles; each is a data object, so no event carries
 * data.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface DeleteDataWarningEvent : MviEvent {
    /**
     * Only triggers an analytics event in the view model.
     */
    @Immutable
    data object ScreenLoaded : DeleteDataWarningEvent

    @Immutable
    data object ManageSubscriptionClick : DeleteDataWarningEvent

    @Immutable
    data object DeletePersonalDataClick : DeleteDataWarningEvent
}
