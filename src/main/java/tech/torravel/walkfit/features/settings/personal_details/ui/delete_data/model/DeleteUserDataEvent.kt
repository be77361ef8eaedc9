/*
 * Models every input the delete-user-data screen can receive as one sealed set, mixing user
 * actions with data pushed back into the screen.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
internal sealed interface DeleteUserDataEvent : MviEvent {
    @Immutable
    data object SetUp : DeleteUserDataEvent

    @Immutable
    data class DataUpdated(val isWebUser: Boolean, val email: String, val inProgress: Boolean) : DeleteUserDataEvent

    @Immutable
    data class EmailChanged(val email: String) : DeleteUserDataEvent

    @Immutable
    data object DeleteClick : DeleteUserDataEvent

    @Immutable
    data object CancelClick : DeleteUserDataEvent
}
