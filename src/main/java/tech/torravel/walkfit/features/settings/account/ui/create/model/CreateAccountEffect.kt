/*
 * Lists the effects the create-account screen can emit: open the edit-account screen, show a
 * success toast, or show an error toast whose kind comes from CreateAccountErrorType.
 */
package tech.torravel.walkfit.features.settings.account.ui.create.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Stable
internal sealed interface CreateAccountEffect : MviEffect {

    @Immutable
    object OpenEditAccountScreen : CreateAccountEffect

    @Immutable
    object ShowSuccessToast : CreateAccountEffect

    @Immutable
    data class ShowErrorToast(val type: CreateAccountErrorType) : CreateAccountEffect
}
