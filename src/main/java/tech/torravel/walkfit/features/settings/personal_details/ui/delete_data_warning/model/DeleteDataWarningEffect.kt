/*
 * One-off commands for the UI: show the deleted-user dialog, or open subscriptions.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface DeleteDataWarningEffect : MviEffect {

    @Immutable
    data object OpenDeletedUserDialog : DeleteDataWarningEffect

    /**
     * productId is null unless exactly one subscription was loaded.
     */
    @Immutable
    data class OpenGooglePlaySubscriptions(val productId: String?) : DeleteDataWarningEffect
}
