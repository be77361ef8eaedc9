/*
 * Holds the screen state: the email address the mail was sent to.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
internal data class CheckTempPasswordMailState(
    val email: String,
) : MviState
